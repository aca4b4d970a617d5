/*
 * Stand-in for MPAndroidChart's AxisBase under its minified name: the fields the chart's callers
 * set on an axis.
 */
package e.b.a.a.c;

public abstract class a extends b {
    /** Value formatter of the labels. */
    public e.b.a.a.e.d_2 f;
    /** Draw grid lines. */
    public boolean r;
    /** Draw the axis line. */
    public boolean s;
    /** Granularity enabled. */
    public boolean q;
    /** Custom minimum set. */
    public boolean y;
    /** Maximum. */
    public float z;
    /** Minimum. */
    public float A;
    /** Range. */
    public float B;
}
