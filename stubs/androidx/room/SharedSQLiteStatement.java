// Stand-in for SharedSQLiteStatement of Room: a write statement compiled once and
// lent to one user at a time; a second user meanwhile gets a fresh one.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    /** Set while the cached statement is lent out. */
    public final AtomicBoolean mLock = new AtomicBoolean(false);
    /** The cached statement. */
    public volatile SupportSQLiteStatement mStmt;
    private final RoomDatabase database;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    /** Acquire; the statement's table counts as written in this thread's transaction. */
    public SupportSQLiteStatement acquire() {
        String sql = createQuery();
        database.noteWrite(sql);
        if (!mLock.compareAndSet(false, true)) {
            return database.compileStatement(sql);
        }
        if (mStmt == null) {
            mStmt = database.compileStatement(sql);
        }
        return mStmt;
    }

    /** Release. */
    public void release(SupportSQLiteStatement statement) {
        if (statement == mStmt) {
            mLock.set(false);
        }
    }
}
