/*
 * Stand-in for threetenbp's LocalDateTime under its minified name: a thin wrapper handing the work
 * on to org.threeten.bp.LocalDateTime, with the date part as a field.
 */
package i.a.a;

import org.threeten.bp.LocalDateTime;

public final class f_2 {
    public final LocalDateTime value;
    /** The date part. */
    public final e_2 b;

    public f_2(LocalDateTime value) {
        this.value = value;
        b = new e_2(value.toLocalDate());
    }

    /** of(date, time) */
    public static f_2 z(e_2 date, g_2 time) {
        return new f_2(LocalDateTime.of(date.value, time.value));
    }

    /** now() */
    public static f_2 y() {
        return new f_2(LocalDateTime.now());
    }

    /** ofEpochSecond(epochSecond, nanoOfSecond, offset) */
    public static f_2 A(long epochSecond, int nanoOfSecond, q offset) {
        return new f_2(LocalDateTime.ofEpochSecond(epochSecond, nanoOfSecond, offset.offset));
    }

    /** isBefore */
    public boolean w(f_2 other) {
        return value.isBefore(other.value);
    }

    /** plusDays */
    public f_2 C(long days) {
        return new f_2(value.plusDays(days));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && value.equals(((f_2) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
