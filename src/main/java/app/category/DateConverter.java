/*
 * Converts between stored epoch seconds and ThreeTenBP date values, reading local times in the
 * device's default time zone in every method. toSeconds takes a full date-time, dateToSeconds the
 * start of a day, and dateFromSeconds goes back to a calendar date.
 */
package app.category;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.zone.ZoneOffsetTransition;

public class DateConverter {

    public LocalDate dateFromSeconds(long date) {
        Instant instant = Instant.ofEpochSecond(date);
        ZoneId zone = ZoneId.systemDefault();
        Jdk8Methods.requireNonNull(instant, "instant");
        Jdk8Methods.requireNonNull(zone, "zone");
        // The offset in force at that instant decides which local calendar date the seconds map
        // to.
        ZoneOffset offset = zone.getRules().getOffset(instant);
        return LocalDateTime.ofEpochSecond(instant.getEpochSecond(), instant.getNano(), offset).toLocalDate();
    }

    public long toSeconds(LocalDateTime date) {
        // A null date becomes 0 seconds.
        return date == null ? 0 : ZonedDateTime.of(date, ZoneId.systemDefault()).toEpochSecond();
    }

    public long dateToSeconds(LocalDate date) {
        if (date == null) {
            return 0;
        }
        ZoneId zone = ZoneId.systemDefault();
        Jdk8Methods.requireNonNull(zone, "zone");
        LocalDateTime dateTime = LocalDateTime.of(date, LocalTime.MIDNIGHT);
        // Fixed offsets have no transitions, so only region zones are checked. If midnight falls
        // in a gap, e.g. clocks jumping from 00:00 to 01:00, the day starts at 01:00.
        if (!(zone instanceof ZoneOffset)) {
            ZoneOffsetTransition transition = zone.getRules().getTransition(dateTime);
            if (transition != null && transition.isGap()) {
                dateTime = transition.getDateTimeAfter();
            }
        }
        return ZonedDateTime.of(dateTime, zone).toEpochSecond();
    }
}
