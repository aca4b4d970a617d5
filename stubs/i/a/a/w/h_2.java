/*
 * Stand-in for threetenbp's TemporalAdjusters under its minified name: the adjuster its caller
 * reads, from org.threeten.bp.temporal.TemporalAdjusters.
 */
package i.a.a.w;

import org.threeten.bp.temporal.TemporalAdjuster;
import org.threeten.bp.temporal.TemporalAdjusters;

public final class h_2 {
    /** firstDayOfNextMonth() */
    public static final TemporalAdjuster b_3 = TemporalAdjusters.firstDayOfNextMonth();

    private h_2() {
    }
}
