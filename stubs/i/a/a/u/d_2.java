/*
 * Stand-in for threetenbp's DateTimeFormatterBuilder under its minified name: a thin wrapper
 * handing the work on to org.threeten.bp.format.DateTimeFormatterBuilder.
 */
package i.a.a.u;

import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.FormatStyle;

import java.util.Locale;

public final class d_2 {
    public final DateTimeFormatterBuilder value = new DateTimeFormatterBuilder();

    /** A localized date and/or time part; a null style leaves that part out. */
    public static final class j {
        public final k dateStyle;
        public final k timeStyle;

        public j(k dateStyle, k timeStyle) {
            this.dateStyle = dateStyle;
            this.timeStyle = timeStyle;
        }
    }

    /** appendLocalized(dateStyle, timeStyle) */
    public d_2 c(j localized) {
        value.appendLocalized(style(localized.dateStyle), style(localized.timeStyle));
        return this;
    }

    private static FormatStyle style(k style) {
        return style == null ? null : style.style();
    }

    /** appendPattern */
    public d_2 h(String pattern) {
        value.appendPattern(pattern);
        return this;
    }

    /** toFormatter() */
    public c_2 q() {
        return new c_2(value.toFormatter());
    }

    /** toFormatter(locale) */
    public c_2 r(Locale locale) {
        return new c_2(value.toFormatter(locale));
    }
}
