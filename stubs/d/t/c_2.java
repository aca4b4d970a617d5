// Stand-in for the minified EntityInsertionAdapter (d.t.c_2) of Room: binds entities into its INSERT.
package d.t;

import d.v.a.f.f_2;

public abstract class c_2<T> extends m {

    public c_2(h_2 database) {
        super(database);
    }

    public abstract void e(f_2 statement, T entity);

    /** Inserts one entity and returns its row id. */
    public final long g(T entity) {
        f_2 statement = a();
        try {
            e(statement, entity);
            return statement.executeInsert();
        } finally {
            d(statement);
        }
    }

    public final void f(Iterable<? extends T> entities) {
        f_2 statement = a();
        try {
            for (T entity : entities) {
                e(statement, entity);
                statement.executeInsert();
            }
        } finally {
            d(statement);
        }
    }
}
