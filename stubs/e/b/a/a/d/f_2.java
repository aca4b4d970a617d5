/*
 * Stand-in for MPAndroidChart's Entry under its minified name: one x/y point.
 */
package e.b.a.a.d;

public class f_2 {
    public final float x;
    public final float y;

    public f_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
