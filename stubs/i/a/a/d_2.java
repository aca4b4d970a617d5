/*
 * Stand-in for threetenbp's Instant under its minified name: a thin wrapper handing the work on to
 * org.threeten.bp.Instant, with the epoch second and nano as fields.
 */
package i.a.a;

import org.threeten.bp.Instant;

public final class d_2 {
    public final Instant value;
    /** Seconds from the epoch. */
    public final long b_3;
    /** Nano-of-second. */
    public final int c;

    public d_2(Instant value) {
        this.value = value;
        b_3 = value.getEpochSecond();
        c = value.getNano();
    }

    /** ofEpochSecond(epochSecond) */
    public static d_2 m(long epochSecond) {
        return new d_2(Instant.ofEpochSecond(epochSecond));
    }

    /** ofEpochSecond(epochSecond, nanoAdjustment) */
    public static d_2 n(long epochSecond, long nanoAdjustment) {
        return new d_2(Instant.ofEpochSecond(epochSecond, nanoAdjustment));
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
