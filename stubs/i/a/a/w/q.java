/*
 * Stand-in for threetenbp's WeekFields under its minified name: holds the locale's day-of-week
 * field from org.threeten.bp.temporal.WeekFields.
 */
package i.a.a.w;

import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.WeekFields;

import java.util.Locale;

public final class q {
    /** dayOfWeek(), numbered from the locale's first day of the week. */
    public final TemporalField d;

    public q(WeekFields fields) {
        d = fields.dayOfWeek();
    }

    /** of(locale) */
    public static q a(Locale locale) {
        return new q(WeekFields.of(locale));
    }
}
