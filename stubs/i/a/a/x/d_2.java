/*
 * Stand-in for threetenbp's ZoneOffsetTransition under its minified name: a thin wrapper around
 * org.threeten.bp.zone.ZoneOffsetTransition.
 */
package i.a.a.x;

import org.threeten.bp.zone.ZoneOffsetTransition;

public final class d_2 {
    public final ZoneOffsetTransition value;

    public d_2(ZoneOffsetTransition value) {
        this.value = value;
    }

    /** isGap */
    public boolean c() {
        return value.isGap();
    }

    /** getDateTimeAfter */
    public i.a.a.f_2 a() {
        return new i.a.a.f_2(value.getDateTimeAfter());
    }
}
