package app.category;

public class DateConverter {

    public i.a.a.e_2 dateFromMillis(long date) {
        i.a.a.d_2 instant = i.a.a.d_2.m(date);
        i.a.a.p zone = i.a.a.p.o();
        h.a.a.a.g_2.i(instant, "instant");
        h.a.a.a.g_2.i(zone, "zone");
        i.a.a.q offset = zone.l().a(instant);
        return i.a.a.f_2.A(instant.b_3, instant.c, offset).b;
    }

    public long toMillis(i.a.a.f_2 date) {
        // A null date maps to 0, the same value as the epoch itself.
        return date == null ? 0 : i.a.a.s.y(date, i.a.a.p.o()).p();
    }

    public long dateToTimestamp(i.a.a.f_2 date) {
        return toMillis(date);
    }

    public long dateToMillis(i.a.a.e_2 date) {
        // A null date returns 0 rather than throwing.
        if (date == null) {
            return 0;
        }
        i.a.a.p zone = i.a.a.p.o();
        h.a.a.a.g_2.i(zone, "zone");
        i.a.a.f_2 dateTime = i.a.a.f_2.z(date, i.a.a.g_2.h_4);
        if (!(zone instanceof i.a.a.q)) {
            i.a.a.x.d_2 transition = zone.l().b(dateTime);
            if (transition != null && transition.c()) {
                dateTime = transition.a();
            }
        }
        return i.a.a.s.y(dateTime, zone).p();
    }
}
