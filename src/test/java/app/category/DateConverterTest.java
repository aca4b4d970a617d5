/*
 * Checks that DateConverter stores an operation's LocalDate as the epoch second of that day's
 * start in the system time zone, and reads that number back as the same date.
 */
package app.category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DateConverterTest {

    @Test
    public void storesOperationDatesAsEpochSeconds() {
        DateConverter converter = new DateConverter();
        Operation operation = new Operation(0, 5f, false, null, 0, LocalDate.of(2021, 5, 20));
        long stored = converter.dateToSeconds(operation.date);
        assertEquals(LocalDate.of(2021, 5, 20).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), stored);
        assertEquals(operation.date, converter.dateFromSeconds(stored));
    }
}
