/*
 * Stand-in for threetenbp's FormatStyle under its minified name; each constant maps by name to
 * org.threeten.bp.format.FormatStyle.
 */
package i.a.a.u;

import org.threeten.bp.format.FormatStyle;

public enum k {
    LONG, MEDIUM, SHORT;

    public FormatStyle style() {
        return FormatStyle.valueOf(name());
    }
}
