/*
 * Stand-in for threetenbp's DateTimeFormatter under its minified name: a thin wrapper handing the
 * work on to org.threeten.bp.format.DateTimeFormatter.
 */
package i.a.a.u;

import org.threeten.bp.chrono.Chronology;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.format.ResolverStyle;
import org.threeten.bp.temporal.TemporalField;

import java.text.ParsePosition;
import java.util.Set;

public final class c_2 {
    /** ISO_LOCAL_DATE */
    public static final c_2 i_3 = new c_2(DateTimeFormatter.ISO_LOCAL_DATE);

    public final DateTimeFormatter value;
    /** The resolver style. */
    public final ResolverStyle d;
    /** The resolver fields. */
    public final Set<TemporalField> e;

    public c_2(DateTimeFormatter value) {
        this.value = value;
        d = value.getResolverStyle();
        e = value.getResolverFields();
    }

    /** ofPattern(pattern) */
    public static c_2 b(String pattern) {
        return new c_2(DateTimeFormatter.ofPattern(pattern));
    }

    /** format(temporal) */
    public String a(i.a.a.f_2 temporal) {
        return value.format(temporal.value);
    }

    /** Parses the whole text; the result is already resolved. */
    public a c(CharSequence text, ParsePosition position) {
        try {
            return new a(position == null ? value.parse(text) : value.parse(text, position));
        } catch (DateTimeParseException ex) {
            throw new f_2(ex.getMessage(), ex.getParsedString(), ex.getErrorIndex(), ex);
        }
    }

    /** withChronology */
    public c_2 e(Chronology chronology) {
        return new c_2(value.withChronology(chronology));
    }
}
