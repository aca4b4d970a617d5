/*
 * Stand-in for MPAndroidChart's XAxis under its minified name.
 */
package e.b.a.a.c;

public class h_2 extends a {
    /** Position. */
    public enum a { BOTTOM }

    /** Avoid clipping the first and last labels. */
    public boolean E;
    public a F;
}
