// Stand-in for the minified EntityDeletionOrUpdateAdapter (d.t.b) of Room: binds an entity into its
// DELETE or UPDATE.
package d.t;

import d.v.a.f.f_2;

public abstract class b<T> extends m {

    public b(h_2 database) {
        super(database);
    }

    public abstract void e(f_2 statement, T entity);

    /** Returns the number of rows changed. */
    public final int f(T entity) {
        f_2 statement = a();
        try {
            e(statement, entity);
            return statement.a();
        } finally {
            d(statement);
        }
    }
}
