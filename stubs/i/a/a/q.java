/*
 * Stand-in for threetenbp's ZoneOffset under its minified name: a thin wrapper around
 * org.threeten.bp.ZoneOffset, itself a zone like the real one.
 */
package i.a.a;

import org.threeten.bp.ZoneOffset;

public final class q extends p {
    public final ZoneOffset offset;

    public q(ZoneOffset offset) {
        super(offset);
        this.offset = offset;
    }
}
