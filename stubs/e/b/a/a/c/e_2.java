/*
 * Stand-in for MPAndroidChart's Legend under its minified name: the placement and form fields its
 * callers set.
 */
package e.b.a.a.c;

public class e_2 extends b {
    /** Vertical alignment. */
    public enum e_3 { TOP }

    /** Horizontal alignment. */
    public enum c_2 { LEFT }

    /** Form. */
    public enum b { LINE }

    public e_3 h;
    public c_2 g;
    public b k;
}
