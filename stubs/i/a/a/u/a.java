/*
 * Stand-in for threetenbp's DateTimeBuilder under its minified name: holds a parsed
 * org.threeten.bp temporal, which the real formatter has already resolved.
 */
package i.a.a.u;

import org.threeten.bp.format.ResolverStyle;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalField;

import java.util.Set;

public final class a {
    public final TemporalAccessor value;

    public a(TemporalAccessor value) {
        this.value = value;
    }

    /** resolve: the parse in {@link c_2#c} has already done it. */
    public a r(ResolverStyle style, Set<TemporalField> fields) {
        return this;
    }
}
