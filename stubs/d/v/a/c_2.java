// Stand-in for the minified SupportSQLiteOpenHelper (d.v.a.c_2) of androidx.sqlite, with its callback,
// configuration and factory.
package d.v.a;

import android.content.Context;

public interface c_2 {

    /** Opens the database on first use, creating or upgrading it through the callback. */
    d.v.a.f.a getWritableDatabase();

    /** Told when the file is created or found at an older version. */
    abstract class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void onCreate(d.v.a.b db);

        public abstract void onUpgrade(d.v.a.b db, int oldVersion, int newVersion);
    }

    class b {
        public final Context context;
        public final String name;
        public final a callback;

        public b(Context context, String name, a callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    interface c {
        c_2 a(b configuration);
    }
}
