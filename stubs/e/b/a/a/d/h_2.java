/*
 * Stand-in for MPAndroidChart's LineDataSet under its minified name: the entries, label and the
 * style fields its callers set.
 */
package e.b.a.a.d;

import android.graphics.Color;

import java.util.List;

public class h_2 implements e.b.a.a.g.b.e_2 {
    /** Mode. */
    public enum a { LINEAR, HORIZONTAL_BEZIER }

    public final List<f_2> entries;
    public final String label;
    public int color = Color.DKGRAY;
    public int circleColor = Color.DKGRAY;
    /** Line width in pixels. */
    public float lineWidth = e.b.a.a.j.f_2.d(1f);
    /** Circle radius in pixels. */
    public float circleRadius = e.b.a.a.j.f_2.d(4f);
    public int valueTextColor = Color.BLACK;
    /** Value text size in pixels. */
    public float valueTextSize = e.b.a.a.j.f_2.d(10f);

    /** Axis dependency. */
    public e.b.a.a.c.i_2.a d = e.b.a.a.c.i_2.a.LEFT;
    /** Draw circles. */
    public boolean I;
    /** Fill alpha. */
    public int y;
    /** Draw filled. */
    public boolean A;
    /** Fill colour. */
    public int x;
    public a B = a.LINEAR;
    /** Highlight colour. */
    public int t;
    /** Highlight line width in pixels. */
    public float w;
    /** Draw the vertical highlight line. */
    public boolean u;

    public h_2(List<f_2> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** setColor */
    public void h0(int value) {
        color = value;
    }

    /** setCircleColor */
    public void l0(int value) {
        circleColor = value;
    }

    /** setLineWidth, in dp */
    public void k0(float width) {
        lineWidth = e.b.a.a.j.f_2.d(width);
    }

    /** setCircleRadius, in dp */
    public void m0(float radius) {
        circleRadius = e.b.a.a.j.f_2.d(radius);
    }

    @Override
    public void t(int value) {
        valueTextColor = value;
    }

    @Override
    public void P(float size) {
        valueTextSize = e.b.a.a.j.f_2.d(size);
    }
}
