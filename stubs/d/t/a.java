// Stand-in for the minified DatabaseConfiguration (d.t.a) of Room: what the builder hands to the
// database when it opens it.
package d.t;

import android.content.Context;

import java.util.List;

public class a {
    /** Makes the open helper. */
    public final d.v.a.c_2.c a;
    public final Context b;
    /** The database file name. */
    public final String c;
    public final List<d.t.o.a> migrations;

    public a(d.v.a.c_2.c factory, Context context, String name, List<d.t.o.a> migrations) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.migrations = migrations;
    }
}
