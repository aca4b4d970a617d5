// Stand-in for DatabaseConfiguration of Room: what the builder hands to the database when it opens it.
package androidx.room;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

public class DatabaseConfiguration {
    /** Makes the open helper. */
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    /** The database file name. */
    public final String name;
    public final List<Migration> migrations;

    public DatabaseConfiguration(SupportSQLiteOpenHelper.Factory factory, Context context, String name,
                                 List<Migration> migrations) {
        this.sqliteOpenHelperFactory = factory;
        this.context = context;
        this.name = name;
        this.migrations = migrations;
    }
}
