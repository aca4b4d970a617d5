package e.c.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewParent;
import android.widget.TextView;

import d.b.i.z0;
import d.h.j.r;

import app.category.Category;
import e.c.a.a.t.s;
import e.c.a.a.t.t;
import e.c.a.a.t.u;

import fenvitro.wallet.R;

import h.a.a.a.g_2;

import i.a.a.e_2;
import i.a.a.f_2;
import i.a.a.l;
import i.a.a.t.m;
import i.a.a.u.c_2;
import i.a.a.u.d_2;
import i.a.a.u.k;
import i.a.a.w.q;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import me.zhanghai.android.patternlock.PatternView;

public final class a {

    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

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

    public static void setAmountText(Context context, TextView view, float amount) {
        String text = formatMoney(context, amount);

        view.setTextColor(
                amount == 0f ? Color.GRAY : d.h.c.a.b(context, amount < 0 ? R.color.value_red : R.color.value_green));

        view.setText(text);
    }

    public static Category createDefaultCategory(Context context, boolean isIncome) {
        return new Category(0L,
                context.getString(R.string.default_category),
                isIncome,
                d.h.c.a.b(context, R.color.default_category),
                null
        );
    }

    // Returns the overlay color, with its alpha scaled by the given factor,
    // composited over the background color.
    public static int blendColors(int background, int overlay, float alpha) {
        int translucentOverlay = d.h.d.a.c(overlay, Math.round(Color.alpha(overlay) * alpha));
        return d.h.d.a.a(translucentOverlay, background);
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = d.b.d.a.a.b(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = d.b.d.a.a.a(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public static ColorStateList getColorStateListCompat(Context context, z0 attributes, int index) {
        if (attributes.b.hasValue(index)) {
            int resourceId = attributes.b.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = d.b.d.a.a.a(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return attributes.c(index);
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch(value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    // Resolves the theme attribute, or returns null if the theme does not set it.
    public static TypedValue resolveThemeValue(Context context, int themeAttr) {
        TypedValue value = new TypedValue();
        Resources.Theme theme = context.getTheme();
        if (theme.resolveAttribute(themeAttr, value, true)) {
            return value;
        }
        return null;
    }

    public static int resolveThemeAttr(View view, int attr) {
        Context context = view.getContext();
        String viewClass = view.getClass().getCanonicalName();
        return resolveThemeAttrOrThrow(context, attr, viewClass);
    }

    public static int resolveThemeAttrOrThrow(Context context, int attr, String viewClass) {
        TypedValue value = resolveThemeValue(context, attr);
        if (value != null) {
            return value.data;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set "
                + "in your app theme. You can either set the attribute in your theme or update "
                + "your theme to inherit from Theme.MaterialComponents (or a descendant).", 
                viewClass, context.getResources().getResourceName(attr)));
    }

    public static boolean getThemeBoolean(Context context, int themeAttr, boolean defaultValue) {
        TypedValue typedValue = resolveThemeValue(context, themeAttr);
        return (typedValue == null || typedValue.type != TypedValue.TYPE_INT_BOOLEAN) 
                ? defaultValue : typedValue.data != 0;
    }

    public static int getThemeInt(Context context, int themeAttr, int defaultValue) {
        TypedValue typedValue = resolveThemeValue(context, themeAttr);
        return typedValue != null ? typedValue.data : defaultValue;
    }

    public static boolean isLargeFont(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return config.fontScale >= 1.3f;
    }

    public static boolean isExtraLargeFont(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return config.fontScale >= 2.0f;
    }

    public static boolean isRtl(View view) {
        return r.o(view) == View.LAYOUT_DIRECTION_RTL;
    }

    public static void playAnimatorsTogether(final AnimatorSet set, List<Animator> animations) {
        long totalDuration = 0;
        int numAnimations = animations.size();
        for (int i = 0; i < numAnimations; ++i) {
            Animator anim = animations.get(i);
            long playTime = anim.getStartDelay() + anim.getDuration();
            totalDuration = Math.max(totalDuration, playTime);
        }
        ValueAnimator dummy = ValueAnimator.ofInt(0, 0).setDuration(totalDuration);

        animations.add(0, dummy);

        set.playTogether(animations);
    }

    public static float lerp(float start, float stop, float amount) {
        return (1f - amount) * start + amount * stop;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static Animator createRevealAnimator(e.c.a.a.n.d_2 view, float centerX, float centerY, float maxRadius) {
        Animator animator =
                ObjectAnimator.ofObject(view, e.c.a.a.n.d_2.c_2.a, e.c.a.a.n.d_2.b.b,
                        new e.c.a.a.n.d_2.e_2(centerX, centerY, maxRadius));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Ensure the Animator has a handle on the RevealInfo object that is updated by the
            // ObjectAnimator so that we can specify a target radius. For L and above only.
            e.c.a.a.n.d_2.e_2 revealInfo = view.getRevealInfo();
            if (revealInfo == null) {
                throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
            }

            Animator circularRevealAnimator =
                    ViewAnimationUtils.createCircularReveal(
                            (View) view,
                            (int) centerX,
                            (int) centerY,
                            revealInfo.c, // The initial radius before animation starts.
                            maxRadius); // The radius at the end of the animation.

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator, circularRevealAnimator);
            return animatorSet;
        }
        return animator;
    }

    public static e_2 firstDayOfMonth() {
        e_2 today = e_2.G();
        if (today.d != 1) {
            return e_2.H(today.b_3, today.c, 1);
        }
        return today;
    }

    // First day of the current week for the default locale.
    public static e_2 startOfWeek() {
        return e_2.G().h(q.a(Locale.getDefault()).d, 1L);
    }

    public static String formatRelativeDate(Context context, e_2 date, k style) {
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

    public static String formatDateRange(Context context, e_2 start, e_2 end) {
        return formatRelativeDate(context, start, k.MEDIUM)
                + " - " + formatRelativeDate(context, end, k.MEDIUM);
    }

    private static String formatDate(e_2 date, k style) {
        c_2 defaultFormatter = c_2.h_4;
        g_2.i(style, "dateStyle");

        d_2 formatterBuilder = new d_2();
        formatterBuilder.c(new d_2.j(style, null));
        return date.w(formatterBuilder.q().e(m.d));
    }

    public static f_2 toZonedDateTime(e_2 ld) {
        return f_2.z(ld, i.a.a.g_2.g);
    }

    public static String formatMonthName(e_2 date) {
        Locale locale = Locale.getDefault();
        c_2 defaultFormatter = c_2.h_4;
        d_2 formatterBuilder = new d_2();
        formatterBuilder.h("MMMM");
        String monthFullName = date.w(formatterBuilder.r(locale));
        // capitalize the first letter
        return Character.toUpperCase(monthFullName.charAt(0)) + monthFullName.substring(1);
    }

    public static String formatMonthYear(e_2 date) {
        return formatMonthName(date) + " " + date.b_3;
    }

    public static void setShadowElevation(View view, float shadowElevation) {
        Drawable bg = view.getBackground();
        if (bg instanceof e.c.a.a.z.g_2) {
            e.c.a.a.z.g_2 md = (e.c.a.a.z.g_2) bg;
            if (md.b_3.o != shadowElevation) {
                md.b_3.o = shadowElevation;
                md.y();
            }
        }
    }

    public static void setParentElevation(View view, e.c.a.a.z.g_2 md) {
        if (md.b_3.b != null && md.b_3.b.a_4) {
            float parentElevation = 0.0F;
            for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
                parentElevation += r.m((View) p);
            }
            if (md.b_3.n != parentElevation) {
                md.b_3.n = parentElevation;
                md.y();
            }
        }
    }

    public static String hashPattern(List<PatternView.c_2> pattern) {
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

    public static List<PatternView.c_2> decodePattern(
            String patternStr, int size) {
        final byte[] bytes = Base64.decode(patternStr, 0);
        final ArrayList<PatternView.c_2> res = new ArrayList<>();
        for (byte b : bytes) {
            res.add(new PatternView.c_2(b / size, b % size));
        }
        return res;
    }

    public static PorterDuffColorFilter createTintFilter(
            Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }
        final int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    public static void applyInsets(View view, t callback) {
        u initialPadding =
                new u(
                        r.r(view),
                        view.getPaddingTop(),
                        r.q(view),
                        view.getPaddingBottom());
        r.L(
                view,
                new e.c.a.a.t.r(callback, initialPadding));

        // Request some insets
        if (r.u(view)) {
            if (Build.VERSION.SDK_INT >= 20) {
                view.requestApplyInsets();
            } else {
                view.requestFitSystemWindows();
            }
        } else {
            view.addOnAttachStateChangeListener(new s());
        }
    }

    public static e.c.a.a.z.d_2 createShapeBehavior(int style) {
        switch (style) {
            case 0:
            default:
                return new e.c.a.a.z.i_2();
            case 1:
                return new e.c.a.a.z.e_2();
        }
    }
}
