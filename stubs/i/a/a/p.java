/*
 * Stand-in for threetenbp's ZoneId under its minified name: a thin wrapper handing the work on to
 * org.threeten.bp.ZoneId and its ZoneRules.
 */
package i.a.a;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.zone.ZoneOffsetTransition;
import org.threeten.bp.zone.ZoneRules;

public class p {
    public final ZoneId zone;

    public p(ZoneId zone) {
        this.zone = zone;
    }

    /** systemDefault(), a {@link q} when the zone is a fixed offset. */
    public static p o() {
        ZoneId zone = ZoneId.systemDefault();
        return zone instanceof ZoneOffset ? new q((ZoneOffset) zone) : new p(zone);
    }

    /** getRules() */
    public Rules l() {
        return new Rules(zone.getRules());
    }

    /** The zone's rules. */
    public static final class Rules {
        public final ZoneRules rules;

        public Rules(ZoneRules rules) {
            this.rules = rules;
        }

        /** getOffset(instant) */
        public q a(d_2 instant) {
            return new q(rules.getOffset(instant.value));
        }

        /** getTransition(localDateTime), null where the local time is neither a gap nor an overlap */
        public i.a.a.x.d_2 b(f_2 dateTime) {
            ZoneOffsetTransition transition = rules.getTransition(dateTime.value);
            return transition == null ? null : new i.a.a.x.d_2(transition);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof p && zone.equals(((p) other).zone);
    }

    @Override
    public int hashCode() {
        return zone.hashCode();
    }

    @Override
    public String toString() {
        return zone.toString();
    }
}
