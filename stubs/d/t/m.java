// Stand-in for the minified SharedSQLiteStatement (d.t.m) of Room: a write statement compiled once and
// lent to one user at a time; a second user meanwhile gets a fresh one.
package d.t;

import d.v.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class m {
    /** Set while the cached statement is lent out. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** The cached statement. */
    public volatile f_2 c;
    private final h_2 database;

    public m(h_2 database) {
        this.database = database;
    }

    public abstract String c();

    /** Acquire; the statement's table counts as written in this thread's transaction. */
    public f_2 a() {
        String sql = c();
        database.noteWrite(sql);
        if (!a.compareAndSet(false, true)) {
            return database.compileStatement(sql);
        }
        if (c == null) {
            c = database.compileStatement(sql);
        }
        return c;
    }

    /** Release. */
    public void d(f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
