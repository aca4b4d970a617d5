/*
 * Static helpers that turn amounts and dates into display text using the default locale and the
 * stored preferences, and that hash lock patterns. formatMoney either follows the locale's
 * currency format or, when custom_currency is on, builds its own pattern from the separator,
 * digit, symbol and placement preferences. Each preference reader falls back to a resource default
 * when its key was never stored. The date helpers use threetenbp LocalDate, and the public
 * formatDate swaps today, tomorrow and yesterday for words before falling back to a localized
 * style. patternToHash turns each pattern cell into one byte and returns the Base64 SHA-1 digest.
 */
package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.category.Category;

import fenvitro.wallet.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import me.zhanghai.android.patternlock.PatternView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.Period;
import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.FormatStyle;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.WeekFields;

public final class MoneyDateViewUtils {

    /**
     * The stored currency_symbol is used only while custom_symbol is on. Otherwise, and when that
     * key is unset, the symbol comes from the default locale's currency, and Currency.getInstance
     * throws IllegalArgumentException if that locale has no supported country.
     */
    public static String getCurrencySymbol(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        boolean customSymbol = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "custom_symbol", context.getResources().getBoolean(R.bool.pref_use_custom_currency_symbol_default));
        if (customSymbol) {
            return sp.getString("currency_symbol", Currency.getInstance(Locale.getDefault()).getSymbol(Locale.getDefault()));
        } else {
            return Currency.getInstance(Locale.getDefault()).getSymbol(Locale.getDefault());
        }
    }

    public static String formatMoney(Context context, float amount) {
        String res;
        // The test is also true for -0f, because -0f == 0 holds in Java, so negative zero is
        // replaced by positive zero before formatting.
        if (amount == 0) amount = 0f; // to prevent -0.00 values

        boolean isCustomCurrency = isCustomCurrency(context);
        boolean isCurrencyDigits = isCurrencyDigits(context);

        if (!isCustomCurrency) {
            DecimalFormat currencyFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.getDefault());

            // heuristic to get rid of parentheses in negative currency format
            String negativePrefix = currencyFormat.getNegativePrefix().replace("(", "-");
            currencyFormat.setNegativePrefix(negativePrefix);
            String negativeSuffix = currencyFormat.getNegativeSuffix().replace(")", "");
            currencyFormat.setNegativeSuffix(negativeSuffix);

            // With no fraction digits DecimalFormat rounds HALF_EVEN, so 2.5 shows as 2 and 3.5 as
            // 4.
            if (!isCurrencyDigits) {
                currencyFormat.setMaximumFractionDigits(0);
            }

            res = currencyFormat.format(amount);
        } else {
            DecimalFormatSymbols symbols;
            // Custom separators start from US symbols and replace only the decimal and grouping
            // characters, using the first character of each stored string.
            if (isCustomSeparator(context)) {
                symbols = DecimalFormatSymbols.getInstance(Locale.US);
                symbols.setDecimalSeparator(getDecimalSeparator(context).charAt(0));
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                String defaultSep = context.getString(R.string.pref_group_separator_symbol_default);
                String groupSep = sp.getString("group_separator", defaultSep);
                symbols.setGroupingSeparator(groupSep.charAt(0));
            } else {
                symbols = DecimalFormatSymbols.getInstance(Locale.getDefault());
            }

            // Example with US symbols: -1234.56f gives "-1,234.56" under the two-digit pattern and
            // "-1,235" under the whole-number one.
            String pattern = isCurrencyDigits ? "###,##0.00" : "###,##0";
            DecimalFormat format = new DecimalFormat(pattern, symbols);

            String amountString = format.format(amount);

            String currency = getCurrencySymbol(context);

            boolean useCurrencyBefore = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "currency_before", context.getResources().getBoolean(R.bool.pref_use_currency_before_default));
            // Example: with the symbol "€" and the amount 5, the result is "€5.00" when
            // currency_before is on, and "5.00 €" with a space when it is off.
            if (useCurrencyBefore) {
                res = currency + amountString;
            } else {
                res = amountString + " " + currency;
            }
        }
        return res;
    }

    /**
     * This reader and the three after it each read one boolean key and return the bool resource
     * default when the key is absent.
     */
    public static boolean isCustomCurrency(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "custom_currency", context.getResources().getBoolean(R.bool.pref_use_custom_currency_default));
    }

    public static boolean isCustomSeparator(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "custom_separator", context.getResources().getBoolean(R.bool.pref_use_custom_separators_default));
    }

    public static boolean isCurrencyDigits(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "currency_digits", context.getResources().getBoolean(R.bool.pref_use_currency_digits_default));
    }

    public static boolean isReminderEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "reminder_enabled", context.getResources().getBoolean(R.bool.pref_reminder_enabled_default));
    }

    public static String getReminderTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
                "reminder_time", context.getString(R.string.pref_reminder_time_default));
    }

    /**
     * The whole stored string is returned, and formatMoney uses only its first character.
     */
    public static String getDecimalSeparator(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String defaultVal = context.getString(R.string.pref_decimal_separator_symbol_default);
        return sp.getString("decimal_separator", defaultVal);
    }

    public static void setMoneyText(Context context, TextView view, float amount) {
        String text = formatMoney(context, amount);

        // The colour follows the sign of the raw amount: grey for zero, including -0f, value_red
        // below zero and value_green above.
        view.setTextColor(
                amount == 0f ? Color.GRAY : ContextCompat.getColor(context, amount < 0 ? R.color.value_red : R.color.value_green));

        view.setText(text);
    }

    /**
     * Builds a category with id 0, the default_category name and colour, the given income flag and
     * a null last argument, so the same entry can stand for either type.
     */
    public static Category defaultCategory(Context context, boolean isIncome) {
        return new Category(0L,
                context.getString(R.string.default_category),
                isIncome,
                ContextCompat.getColor(context, R.color.default_category),
                null
        );
    }

    public static LocalDate startOfMonth() {
        LocalDate today = LocalDate.now();
        // On day 1 today is already the start and is returned as is; any other day, such as the
        // 17th, is rebuilt as day 1 of the same month and year.
        if (today.getDayOfMonth() != 1) {
            return LocalDate.of(today.getYear(), today.getMonthValue(), 1);
        }
        return today;
    }

    // First day of the current week for the default locale.
    public static LocalDate getThisWeekStart() {
        // dayOfWeek() from WeekFields counts from the locale's first day, so value 1 is Monday in
        // many European locales and Sunday in the US, and the result is never after today.
        return LocalDate.now().with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1L);
    }

    public static String formatDate(Context context, LocalDate date, FormatStyle style) {
        LocalDate now = LocalDate.now();
        LocalDate other = LocalDate.from(date);
        // Period from today to the date: whole months plus the remaining days.
        long totalMonths = other.getLong(ChronoField.PROLEPTIC_MONTH) - now.getLong(ChronoField.PROLEPTIC_MONTH);
        // When months and days have opposite signs, one month is moved into days. Example: today
        // is day 30 of a 30-day month and the date is day 1 of the next month, so 1 month and -29
        // days become 0 months and 1 day, which is tomorrow.
        int days = other.getDayOfMonth() - now.getDayOfMonth();
        if (totalMonths > 0L && days < 0) {
            totalMonths -= 1L;
            LocalDate shifted = now.plusMonths(totalMonths);
            days = (int) (other.toEpochDay() - shifted.toEpochDay());
        } else if (totalMonths < 0L && days > 0) {
            totalMonths += 1L;
            days -= other.lengthOfMonth();
        }
        // Division truncates toward zero and the remainder keeps the sign, so -13 months splits
        // into -1 year and -1 month.
        int years = Jdk8Methods.safeToInt(totalMonths / 12L);
        int months = (int) (totalMonths % 12L);
        // Period.of keeps the day count as given, so relativeDays equals days, and the ZERO branch
        // also gives 0.
        int relativeDays = ((years | months | days) == 0 ? Period.ZERO : Period.of(years, months, days)).getDays();
        if (years == 0 && months == 0) {
            switch (relativeDays) {
                case 0:
                    return context.getString(R.string.today);
                case 1:
                    return context.getString(R.string.tomorrow);
                case -1:
                    return context.getString(R.string.yesterday);
            }
        }

        // Any other distance, including the same day one month away, falls through to the locale's
        // formatted date.
        return formatDate(date, style);
    }

    public static String rangeLabel(Context context, LocalDate start, LocalDate end) {
        // Each end of the range gets the relative treatment on its own, so either end can read as
        // today, tomorrow or yesterday.
        return formatDate(context, start, FormatStyle.MEDIUM)
                + " - " + formatDate(context, end, FormatStyle.MEDIUM);
    }

    private static String formatDate(LocalDate date, FormatStyle style) {
        // A null style throws NullPointerException with the message dateStyle.
        Jdk8Methods.requireNonNull(style, "dateStyle");

        DateTimeFormatterBuilder formatterBuilder = new DateTimeFormatterBuilder();
        // The null time style gives a date-only format, and forcing ISO chronology means the
        // locale sets the layout but not the calendar system.
        formatterBuilder.appendLocalized(style, null);
        return date.format(formatterBuilder.toFormatter().withChronology(IsoChronology.INSTANCE));
    }

    public static LocalDateTime atEndOfDay(LocalDate ld) {
        // LocalTime.MAX is 23:59:59.999999999, so a comparison against the result includes
        // everything on that day.
        return LocalDateTime.of(ld, LocalTime.MAX);
    }

    public static String formatMonth(LocalDate date) {
        Locale locale = Locale.getDefault();
        DateTimeFormatterBuilder formatterBuilder = new DateTimeFormatterBuilder();
        // MMMM gives the full month name in the default locale, which some locales write in lower
        // case, so the first character is raised below.
        formatterBuilder.appendPattern("MMMM");
        String monthFullName = date.format(formatterBuilder.toFormatter(locale));
        // capitalize the first letter
        return Character.toUpperCase(monthFullName.charAt(0)) + monthFullName.substring(1);
    }

    public static String formatMonthYear(LocalDate date) {
        // The year is always appended here, while OperationsByMonthObserver adds it only for dates
        // outside the current year.
        return formatMonth(date) + " " + date.getYear();
    }

    public static String patternToHash(List<PatternView.Cell> pattern) {
        // pattern grid size
        final byte[] bytes = encodePattern(pattern, 3);

        MessageDigest digest;

        try {
            // SHA-1 is available on standard Java and Android runtimes, and the rethrow only turns
            // the checked exception into an unchecked one.
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }

        final byte[] hash = digest.digest(bytes);
        // The SHA-1 digest is 20 bytes, so Base64 with NO_WRAP gives 28 characters with padding
        // and no line break.
        return Base64.encodeToString(hash, Base64.NO_WRAP);
    }

    public static byte[] encodePattern(List<PatternView.Cell> pattern, int size) {
        final byte[] res = new byte[pattern.size()];
        for (int i = 0; i < res.length; i += 1) {
            final PatternView.Cell cell = pattern.get(i);
            // Cells are numbered row by row, so on a 3×3 grid the top left is 0, the centre (1,1)
            // is 4 and the bottom right (2,2) is 8. Order is kept, so the same cells drawn in
            // another order hash differently, and an empty pattern gives an empty array.
            res[i] = (byte) (cell.row * size + cell.column);
        }
        return res;
    }
}
