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

import h.a.a.a.g_2;

import i.a.a.e_2;
import i.a.a.f_2;
import i.a.a.l;
import i.a.a.t.m;
import i.a.a.u.d_2;
import i.a.a.u.k;
import i.a.a.w.q;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import me.zhanghai.android.patternlock.PatternView;

public final class MoneyDateViewUtils {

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

            if (!isCurrencyDigits) {
                currencyFormat.setMaximumFractionDigits(0);
            }

            res = currencyFormat.format(amount);
        } else {
            DecimalFormatSymbols symbols;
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

            String pattern = isCurrencyDigits ? "###,##0.00" : "###,##0";
            DecimalFormat format = new DecimalFormat(pattern, symbols);

            String amountString = format.format(amount);

            String currency = getCurrencySymbol(context);

            boolean useCurrencyBefore = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "currency_before", context.getResources().getBoolean(R.bool.pref_use_currency_before_default));
            if (useCurrencyBefore) {
                res = currency + amountString;
            } else {
                res = amountString + " " + currency;
            }
        }
        return res;
    }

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

    public static String getDecimalSeparator(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String defaultVal = context.getString(R.string.pref_decimal_separator_symbol_default);
        return sp.getString("decimal_separator", defaultVal);
    }

    public static void setMoneyText(Context context, TextView view, float amount) {
        String text = formatMoney(context, amount);

        view.setTextColor(
                amount == 0f ? Color.GRAY : ContextCompat.getColor(context, amount < 0 ? R.color.value_red : R.color.value_green));

        view.setText(text);
    }

    public static Category defaultCategory(Context context, boolean isIncome) {
        return new Category(0L,
                context.getString(R.string.default_category),
                isIncome,
                ContextCompat.getColor(context, R.color.default_category),
                null
        );
    }

    public static e_2 startOfMonth() {
        e_2 today = e_2.G();
        if (today.d != 1) {
            return e_2.H(today.b_3, today.c, 1);
        }
        return today;
    }

    // First day of the current week for the default locale.
    public static e_2 getThisWeekStart() {
        return e_2.G().h(q.a(Locale.getDefault()).d, 1L);
    }

    public static String formatDate(Context context, e_2 date, k style) {
        e_2 now = e_2.G();
        e_2 other = e_2.x(date);
        // Period from today to the date: whole months plus the remaining days.
        long totalMonths = other.B() - now.B();
        int days = other.d - now.d;
        if (totalMonths > 0L && days < 0) {
            totalMonths -= 1L;
            e_2 shifted = now.N(totalMonths);
            days = (int) (other.r() - shifted.r());
        } else if (totalMonths < 0L && days > 0) {
            totalMonths += 1L;
            days -= other.E();
        }
        int years = g_2.p(totalMonths / 12L);
        int months = (int) (totalMonths % 12L);
        int relativeDays = ((years | months | days) == 0 ? l.e : new l(years, months, days)).d;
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

        return formatDate(date, style);
    }

    public static String rangeLabel(Context context, e_2 start, e_2 end) {
        return formatDate(context, start, k.MEDIUM)
                + " - " + formatDate(context, end, k.MEDIUM);
    }

    private static String formatDate(e_2 date, k style) {
        g_2.i(style, "dateStyle");

        d_2 formatterBuilder = new d_2();
        formatterBuilder.c(new d_2.j(style, null));
        return date.w(formatterBuilder.q().e(m.d));
    }

    public static f_2 atEndOfDay(e_2 ld) {
        return f_2.z(ld, i.a.a.g_2.g);
    }

    public static String formatMonth(e_2 date) {
        Locale locale = Locale.getDefault();
        d_2 formatterBuilder = new d_2();
        formatterBuilder.h("MMMM");
        String monthFullName = date.w(formatterBuilder.r(locale));
        // capitalize the first letter
        return Character.toUpperCase(monthFullName.charAt(0)) + monthFullName.substring(1);
    }

    public static String formatMonthYear(e_2 date) {
        return formatMonth(date) + " " + date.b_3;
    }

    public static String patternToString(List<PatternView.c_2> pattern) {
        // pattern grid size
        final byte[] bytes = encodePattern(pattern, 3);

        MessageDigest digest;

        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }

        final byte[] hash = digest.digest(bytes);
        return Base64.encodeToString(hash, Base64.NO_WRAP);
    }

    public static byte[] encodePattern(List<PatternView.c_2> pattern, int size) {
        final byte[] res = new byte[pattern.size()];
        for (int i = 0; i < res.length; i += 1) {
            final PatternView.c_2 cell = pattern.get(i);
            res[i] = (byte) (cell.a_4 * size + cell.b);
        }
        return res;
    }
}
