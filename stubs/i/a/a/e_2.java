/*
 * Stand-in for threetenbp's LocalDate under its minified name: a thin wrapper handing the work on
 * to org.threeten.bp.LocalDate, with the year, month and day that callers read as fields.
 */
package i.a.a;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.TemporalAdjuster;
import org.threeten.bp.temporal.TemporalField;

import java.io.Serializable;

public final class e_2 implements Serializable {
    private static final long serialVersionUID = 1L;

    public final LocalDate value;
    /** Year. */
    public final int b_3;
    /** Month of year, 1-12. */
    public final int c;
    /** Day of month. */
    public final int d;

    public e_2(LocalDate value) {
        this.value = value;
        b_3 = value.getYear();
        c = value.getMonthValue();
        d = value.getDayOfMonth();
    }

    /** now() */
    public static e_2 G() {
        return new e_2(LocalDate.now());
    }

    /** of(year, month, day) */
    public static e_2 H(int year, int month, int day) {
        return new e_2(LocalDate.of(year, month, day));
    }

    /** from(temporal) */
    public static e_2 x(e_2 temporal) {
        return new e_2(LocalDate.from(temporal.value));
    }

    /** with(field, newValue) */
    public e_2 h(TemporalField field, long newValue) {
        return new e_2(value.with(field, newValue));
    }

    /** with(adjuster) */
    public e_2 d(TemporalAdjuster adjuster) {
        return new e_2(value.with(adjuster));
    }

    /** The proleptic month: year * 12 + month - 1. */
    public long B() {
        return b_3 * 12L + c - 1;
    }

    /** plusMonths */
    public e_2 N(long months) {
        return new e_2(value.plusMonths(months));
    }

    /** toEpochDay */
    public long r() {
        return value.toEpochDay();
    }

    /** lengthOfMonth */
    public int E() {
        return value.lengthOfMonth();
    }

    /** format */
    public String w(i.a.a.u.c_2 formatter) {
        return value.format(formatter.value);
    }

    public String format(DateTimeFormatter formatter) {
        return value.format(formatter);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && value.equals(((e_2) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
