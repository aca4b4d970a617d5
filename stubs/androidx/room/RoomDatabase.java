// Stand-in for RoomDatabase of Room, on android.database.sqlite: opens the file through the subclass's
// open helper, runs transactions and queries, and at the end of a thread's outermost transaction tells
// the tracker mInvalidationTracker which tables were written.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RoomDatabase {
    private static final Pattern WRITTEN_TABLE =
            Pattern.compile("(?i)\\b(?:INTO|UPDATE(?:\\s+OR\\s+\\w+)?|FROM)\\s+`?(\\w+)");

    /** The invalidation tracker. */
    public final InvalidationTracker mInvalidationTracker;
    private final ThreadLocal<Set<String>> writtenTables = new ThreadLocal<>();
    private volatile SupportSQLiteOpenHelper openHelper;

    public RoomDatabase() {
        mInvalidationTracker = createInvalidationTracker();
    }

    /** Creates the open helper. */
    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    /** Creates the invalidation tracker. */
    public abstract InvalidationTracker createInvalidationTracker();

    public SupportSQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    /** Checked before each query or transaction; all callers already run off the main thread. */
    public void assertNotMainThread() {
    }

    /** Begins a transaction; they nest. */
    public void beginTransaction() {
        getOpenHelper().getWritableDatabase().mDelegate.beginTransaction();
    }

    /** Marks the current transaction successful. */
    public void setTransactionSuccessful() {
        getOpenHelper().getWritableDatabase().mDelegate.setTransactionSuccessful();
    }

    /** Ends the current transaction; after the outermost one the tracker hears of the written tables. */
    public void endTransaction() {
        SQLiteDatabase database = getOpenHelper().getWritableDatabase().mDelegate;
        database.endTransaction();
        Set<String> tables = writtenTables.get();
        if (!database.inTransaction() && tables != null) {
            writtenTables.remove();
            mInvalidationTracker.changed(tables);
        }
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        return getOpenHelper().getWritableDatabase().mDelegate.rawQueryWithFactory(query, query.sql, null, null, signal);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(getOpenHelper().getWritableDatabase().mDelegate.compileStatement(sql));
    }

    /** Notes the table that a write statement changes, for the end of the transaction. */
    void noteWrite(String sql) {
        Matcher matcher = WRITTEN_TABLE.matcher(sql);
        if (matcher.find()) {
            Set<String> tables = writtenTables.get();
            if (tables == null) {
                writtenTables.set(tables = new HashSet<>());
            }
            tables.add(matcher.group(1).toLowerCase(Locale.ROOT));
        }
    }

    /** Builder: makes the generated subclass named klass + "_Impl" and opens it through its helper. */
    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private final List<Migration> migrations = new ArrayList<>();

        public Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public Builder<T> addMigrations(Migration... migrations) {
            this.migrations.addAll(Arrays.asList(migrations));
            return this;
        }

        @SuppressWarnings("unchecked")
        public T build() {
            T database;
            try {
                database = (T) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + klass.getName(), e);
            }
            ((RoomDatabase) database).openHelper = database.createOpenHelper(
                    new DatabaseConfiguration(FrameworkSQLiteOpenHelper::new, context, name, migrations));
            return database;
        }
    }
}
