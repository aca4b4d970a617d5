/*
 * Stand-in for threetenbp's Period under its minified name: a plain value holder of the days
 * that its caller reads.
 */
package i.a.a;

public final class l {
    /** ZERO */
    public static final l e = new l(0, 0, 0);

    /** Days. */
    public final int d;

    public l(int years, int months, int days) {
        d = days;
    }
}
