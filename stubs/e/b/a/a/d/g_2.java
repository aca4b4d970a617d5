/*
 * Stand-in for MPAndroidChart's LineData under its minified name.
 */
package e.b.a.a.d;

import java.util.List;

public class g_2 extends d_2 {
    public g_2(List<e.b.a.a.g.b.e_2> sets) {
        super(sets);
    }
}
