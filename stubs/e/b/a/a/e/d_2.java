/*
 * Stand-in for MPAndroidChart's ValueFormatter under its minified name.
 */
package e.b.a.a.e;

public class d_2 {
    /** getAxisLabel */
    public String a(float value, e.b.a.a.c.a axis) {
        return String.valueOf(value);
    }
}
