/*
 * Stand-in for the Kotlin runtime's Intrinsics under its minified name: the null-safe equality
 * and the parameter null check, handed on to java.util.Objects.
 */
package g.a.a;

import java.util.Objects;

public final class a {
    private a() {
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** checkParameterIsNotNull: throws a NullPointerException naming the parameter. */
    public static void b(Object value, String paramName) {
        Objects.requireNonNull(value, "Parameter specified as non-null is null: " + paramName);
    }
}
