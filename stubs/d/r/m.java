// Stand-in for the minified CursorUtil (d.r.m) of Room: column lookup on a query's cursor.
package d.r;

import android.database.Cursor;

public class m {
    public static int e(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
