/*
 * Stand-in for MPAndroidChart's Legend under its minified name: the placement and form fields its
 * callers set.
 */
package e.b.a.a.c;

public class e_2 extends b {
    /** Vertical alignment. */
    public enum e_3 { TOP, CENTER, BOTTOM }

    /** Horizontal alignment. */
    public enum c_2 { LEFT, CENTER, RIGHT }

    /** Form. */
    public enum b { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public e_3 h;
    public c_2 g;
    public b k;
}
