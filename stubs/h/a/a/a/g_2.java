/*
 * Stand-in for threetenbp's Jdk8Methods under its minified name: each method hands on to
 * org.threeten.bp.jdk8.Jdk8Methods.
 */
package h.a.a.a;

import org.threeten.bp.jdk8.Jdk8Methods;

public final class g_2 {
    private g_2() {
    }

    /** requireNonNull(value, parameterName) */
    public static <T> T i(T value, String parameterName) {
        return Jdk8Methods.requireNonNull(value, parameterName);
    }

    /** safeAdd */
    public static long k(long a, long b) {
        return Jdk8Methods.safeAdd(a, b);
    }

    /** safeMultiply */
    public static long m(long a, long b) {
        return Jdk8Methods.safeMultiply(a, b);
    }

    /** safeSubtract */
    public static long o(long a, long b) {
        return Jdk8Methods.safeSubtract(a, b);
    }

    /** safeToInt */
    public static int p(long value) {
        return Jdk8Methods.safeToInt(value);
    }
}
