// Stand-in for the minified RoomDatabase (d.t.h_2) of Room, on android.database.sqlite: opens the file
// through the subclass's open helper, runs transactions and queries, and at the end of a thread's
// outermost transaction tells the tracker e_4 which tables were written.
package d.t;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import d.v.a.f.f_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class h_2 {
    private static final Pattern WRITTEN_TABLE =
            Pattern.compile("(?i)\\b(?:INTO|UPDATE(?:\\s+OR\\s+\\w+)?|FROM)\\s+`?(\\w+)");

    /** The invalidation tracker. */
    public final g_2 e_4;
    private final ThreadLocal<Set<String>> writtenTables = new ThreadLocal<>();
    private volatile d.v.a.c_2 openHelper;

    public h_2() {
        e_4 = d();
    }

    /** Creates the open helper. */
    public abstract d.v.a.c_2 e(d.t.a configuration);

    /** Creates the invalidation tracker. */
    public abstract g_2 d();

    public d.v.a.f.a writableDatabase() {
        return openHelper.getWritableDatabase();
    }

    /** Checked before each query or transaction; all callers already run off the main thread. */
    public void b() {
    }

    /** Begins a transaction; they nest. */
    public void c() {
        writableDatabase().b.beginTransaction();
    }

    /** Marks the current transaction successful. */
    public void j() {
        writableDatabase().b.setTransactionSuccessful();
    }

    /** Ends the current transaction; after the outermost one the tracker hears of the written tables. */
    public void f() {
        SQLiteDatabase database = writableDatabase().b;
        database.endTransaction();
        Set<String> tables = writtenTables.get();
        if (!database.inTransaction() && tables != null) {
            writtenTables.remove();
            e_4.changed(tables);
        }
    }

    public Cursor query(j query, CancellationSignal signal) {
        return writableDatabase().b.rawQueryWithFactory(query, query.sql, null, null, signal);
    }

    public f_2 compileStatement(String sql) {
        return new f_2(writableDatabase().b.compileStatement(sql));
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
    public static class a<T extends h_2> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private final List<d.t.o.a> migrations = new ArrayList<>();

        public a(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public a<T> a(d.t.o.a... migrations) {
            this.migrations.addAll(Arrays.asList(migrations));
            return this;
        }

        @SuppressWarnings("unchecked")
        public T b() {
            T database;
            try {
                database = (T) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + klass.getName(), e);
            }
            ((h_2) database).openHelper = database.e(new d.t.a(d.v.a.f.c::new, context, name, migrations));
            return database;
        }
    }
}
