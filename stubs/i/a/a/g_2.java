/*
 * Stand-in for threetenbp's LocalTime under its minified name: a thin wrapper handing the work on
 * to org.threeten.bp.LocalTime, with the nano-of-second as a field.
 */
package i.a.a;

import org.threeten.bp.LocalTime;

public final class g_2 {
    public static final g_2 f = new g_2(LocalTime.MIN);
    /** MAX, the last instant of a day. */
    public static final g_2 g = new g_2(LocalTime.MAX);
    /** MIDNIGHT, the start of a day. */
    public static final g_2 h_4 = new g_2(LocalTime.MIDNIGHT);

    public final LocalTime value;
    /** Nano-of-second. */
    public final int e_4;

    public g_2(LocalTime value) {
        this.value = value;
        e_4 = value.getNano();
    }

    /** from(temporal) */
    public static g_2 m(i.a.a.u.a temporal) {
        return new g_2(LocalTime.from(temporal.value));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && value.equals(((g_2) other).value);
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
