/*
 * Stand-in for threetenbp's DateTimeParseException under its minified name; extends the real
 * org.threeten.bp.format.DateTimeParseException.
 */
package i.a.a.u;

import org.threeten.bp.format.DateTimeParseException;

public class f_2 extends DateTimeParseException {
    public f_2(String message, CharSequence parsedData, int errorIndex, Throwable cause) {
        super(message, parsedData, errorIndex, cause);
    }
}
