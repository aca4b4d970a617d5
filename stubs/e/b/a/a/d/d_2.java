/*
 * Stand-in for MPAndroidChart's ChartData under its minified name: the data sets of a chart.
 */
package e.b.a.a.d;

import java.util.List;

public class d_2 {
    /** The data sets. */
    public final List<? extends e.b.a.a.g.b.d_2> i;

    public d_2(List<? extends e.b.a.a.g.b.d_2> sets) {
        i = sets;
    }
}
