// Stand-in for the minified DBUtil (d.t.p.b) of Room: runs a query to a cursor.
package d.t.p;

import android.database.Cursor;
import android.os.CancellationSignal;

import d.t.h_2;
import d.t.j;

public class b {
    public static Cursor a(h_2 database, j query, boolean maybeCopy, CancellationSignal signal) {
        return database.query(query, signal);
    }
}
