/*
 * Tests the money and date formatting helpers with the default locale fixed to US. setUp sets that
 * locale and tearDown restores the one saved when the test object was built, so other tests keep
 * their own locale. The money tests write keys into the default shared preferences and then call
 * formatMoney, which shows how the custom currency, symbol, position, separator and decimal keys
 * combine. The date tests check the relative day labels, the month and range labels, and a week
 * start that changes with the locale.
 */
package app.ui.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.TextView;

import fenvitro.wallet.R;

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

    /**
     * Taken when the test object is built, before setUp changes the default locale.
     */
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
        // commit writes the value at once, so the next formatting call reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    private void set(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    @Test
    public void deviceCurrencyShowsMinusAndOptionalDecimals() {
        // With no preferences set, the US device currency applies: "$" in front, comma grouping
        // and two decimals.
        assertEquals("$1,234.56", MoneyDateViewUtils.formatMoney(context, 1234.56f));
        TextView view = new TextView(context);
        // A negative value puts the minus before the symbol and colors the view red.
        MoneyDateViewUtils.setMoneyText(context, view, -1234.56f);
        assertEquals("-$1,234.56", view.getText().toString());
        assertEquals(context.getColor(R.color.value_red), view.getCurrentTextColor());

        set("currency_digits", false);
        // With decimals turned off, 1234.56 rounds to 1,235.
        assertEquals("$1,235", MoneyDateViewUtils.formatMoney(context, 1234.56f));
    }

    @Test
    public void customCurrencyPlacesSymbolAndSeparators() {
        set("custom_currency", true);
        set("custom_symbol", true);
        set("currency_symbol", "€");
        // A custom symbol alone keeps the symbol in front and the default separators.
        assertEquals("€1,234.56", MoneyDateViewUtils.formatMoney(context, 1234.56f));

        set("currency_before", false);
        set("custom_separator", true);
        set("decimal_separator", ",");
        set("group_separator", " ");
        // With the symbol placed after the amount there is a space before it, and the custom
        // separators give "1 234" and ",56".
        assertEquals("1 234,56 €", MoneyDateViewUtils.formatMoney(context, 1234.56f));
        // A minus leads even with the symbol placed after the amount, and whole amounts keep two
        // decimals.
        assertEquals("-5,00 €", MoneyDateViewUtils.formatMoney(context, -5f));

        set("custom_symbol", false);
        set("currency_digits", false);
        // Turning off the custom symbol brings back "$" while the position, separators and
        // no-decimals settings still apply.
        assertEquals("1 235 $", MoneyDateViewUtils.formatMoney(context, 1234.56f));
    }

    @Test
    public void dateLabels() {
        LocalDate today = LocalDate.now();
        assertEquals("Today", MoneyDateViewUtils.formatDate(context, LocalDate.now(), FormatStyle.LONG));
        assertEquals("Yesterday", MoneyDateViewUtils.formatDate(context, today.minusDays(1), FormatStyle.LONG));
        assertEquals("Tomorrow", MoneyDateViewUtils.formatDate(context, today.plusDays(1), FormatStyle.SHORT));
        // The same day of another month is not today.
        LocalDate monthAgo = today.minusMonths(1).withDayOfMonth(today.getDayOfMonth() > 28 ? 28 : today.getDayOfMonth());
        assertEquals(monthAgo.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)),
                MoneyDateViewUtils.formatDate(context, monthAgo, FormatStyle.LONG));

        LocalDate date = LocalDate.of(2020, 3, 15);
        assertEquals("March 15, 2020", MoneyDateViewUtils.formatDate(context, date, FormatStyle.LONG));
        assertEquals("March", MoneyDateViewUtils.formatMonth(date));
        assertEquals("March 2020", MoneyDateViewUtils.formatMonthYear(date));
        // The start of a range uses the medium style "Mar 15, 2020", and an end equal to today
        // reads "Today".
        assertEquals("Mar 15, 2020 - Today", MoneyDateViewUtils.rangeLabel(context, date, LocalDate.now()));
    }

    @Test
    public void periodStartsFollowTheLocaleWeek() {
        LocalDate today = LocalDate.now();
        assertEquals(today.withDayOfMonth(1), MoneyDateViewUtils.startOfMonth());
        // In the US locale the week starts on Sunday; in France it starts on Monday, and tearDown
        // restores the locale afterwards.
        assertEquals(today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)),
                MoneyDateViewUtils.getThisWeekStart());
        Locale.setDefault(Locale.FRANCE);
        assertEquals(today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)),
                MoneyDateViewUtils.getThisWeekStart());
    }
}
