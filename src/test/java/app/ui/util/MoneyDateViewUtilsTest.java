package app.ui.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.TextView;

import fenvitro.wallet.R;

import i.a.a.e_2;
import i.a.a.u.k;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;
import org.threeten.bp.temporal.TemporalAdjusters;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MoneyDateViewUtilsTest {

    private final Locale saved = Locale.getDefault();
    private Context context;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    private void set(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    private void set(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    @Test
    public void deviceCurrencyShowsMinusAndOptionalDecimals() {
        assertEquals("$1,234.56", MoneyDateViewUtils.formatMoney(context, 1234.56f));
        TextView view = new TextView(context);
        MoneyDateViewUtils.setMoneyText(context, view, -1234.56f);
        assertEquals("-$1,234.56", view.getText().toString());
        assertEquals(context.getColor(R.color.value_red), view.getCurrentTextColor());

        set("currency_digits", false);
        assertEquals("$1,235", MoneyDateViewUtils.formatMoney(context, 1234.56f));
    }

    @Test
    public void customCurrencyPlacesSymbolAndSeparators() {
        set("custom_currency", true);
        set("custom_symbol", true);
        set("currency_symbol", "€");
        assertEquals("€1,234.56", MoneyDateViewUtils.formatMoney(context, 1234.56f));

        set("currency_before", false);
        set("custom_separator", true);
        set("decimal_separator", ",");
        set("group_separator", " ");
        assertEquals("1 234,56 €", MoneyDateViewUtils.formatMoney(context, 1234.56f));
        assertEquals("-5,00 €", MoneyDateViewUtils.formatMoney(context, -5f));

        set("custom_symbol", false);
        set("currency_digits", false);
        assertEquals("1 235 $", MoneyDateViewUtils.formatMoney(context, 1234.56f));
    }

    @Test
    public void dateLabels() {
        LocalDate today = LocalDate.now();
        assertEquals("Today", MoneyDateViewUtils.formatDate(context, e_2.G(), k.LONG));
        assertEquals("Yesterday", MoneyDateViewUtils.formatDate(context, new e_2(today.minusDays(1)), k.LONG));
        assertEquals("Tomorrow", MoneyDateViewUtils.formatDate(context, new e_2(today.plusDays(1)), k.SHORT));
        // The same day of another month is not today.
        LocalDate monthAgo = today.minusMonths(1).withDayOfMonth(today.getDayOfMonth() > 28 ? 28 : today.getDayOfMonth());
        assertEquals(monthAgo.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)),
                MoneyDateViewUtils.formatDate(context, new e_2(monthAgo), k.LONG));

        e_2 date = e_2.H(2020, 3, 15);
        assertEquals("March 15, 2020", MoneyDateViewUtils.formatDate(context, date, k.LONG));
        assertEquals("March", MoneyDateViewUtils.formatMonth(date));
        assertEquals("March 2020", MoneyDateViewUtils.formatMonthYear(date));
        assertEquals("Mar 15, 2020 - Today", MoneyDateViewUtils.rangeLabel(context, date, e_2.G()));
    }

    @Test
    public void periodStartsFollowTheLocaleWeek() {
        LocalDate today = LocalDate.now();
        assertEquals(new e_2(today.withDayOfMonth(1)), MoneyDateViewUtils.startOfMonth());
        assertEquals(new e_2(today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))),
                MoneyDateViewUtils.getThisWeekStart());
        Locale.setDefault(Locale.FRANCE);
        assertEquals(new e_2(today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))),
                MoneyDateViewUtils.getThisWeekStart());
    }
}
