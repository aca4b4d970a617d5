/*
 * Stand-in for threetenbp's IsoChronology under its minified name: holds the real
 * org.threeten.bp.chrono.IsoChronology.INSTANCE.
 */
package i.a.a.t;

import org.threeten.bp.chrono.IsoChronology;

public final class m {
    /** INSTANCE */
    public static final IsoChronology d = IsoChronology.INSTANCE;

    private m() {
    }
}
