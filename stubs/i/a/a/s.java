/*
 * Stand-in for threetenbp's ZonedDateTime under its minified name: a thin wrapper handing the work
 * on to org.threeten.bp.ZonedDateTime.
 */
package i.a.a;

import org.threeten.bp.ZonedDateTime;

public final class s {
    public final ZonedDateTime value;

    public s(ZonedDateTime value) {
        this.value = value;
    }

    /** of(localDateTime, zone) */
    public static s y(f_2 dateTime, p zone) {
        return new s(ZonedDateTime.of(dateTime.value, zone.zone));
    }

    /** toEpochSecond */
    public long p() {
        return value.toEpochSecond();
    }

    /** toLocalTime */
    public g_2 s() {
        return new g_2(value.toLocalTime());
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
