/*
 * Concrete Room database for schema version 5. createOpenHelper supplies a delegate that creates
 * both tables on a fresh file and that checks the live operation and category tables against the
 * expected columns after opening or migrating. createInvalidationTracker registers both tables for
 * change notification. The two DAO accessors each lazily create one DAO per database instance. The
 * table definitions here must match the schema that AppDatabase's migrations produce, or opening a
 * migrated file fails validation.
 */
package fenvitro.wallet.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.category.OperationDaoImpl;
import app.category.AbstractDao;
import app.category.CategoryDao;
import app.category.OperationDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * These are volatile so the unlocked read in the accessors sees a DAO that was fully built
     * under the lock.
     */
    public volatile AbstractDao categoryDao;
    public volatile OperationDao operationDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 5 is the schema version. A file at a lower version is first taken through the registered
        // migrations and then validated.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `operation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` REAL NOT NULL, `is_income` INTEGER NOT NULL, `comment` TEXT, `category_id` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `is_income` INTEGER NOT NULL, `color` INTEGER NOT NULL, `budget` REAL)");
                // room_master_table stores the schema identity hash, which Room compares on later
                // opens to detect a schema change made without a version bump.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the identity hash passed to RoomOpenHelper after this
                // delegate.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7fe0b327000ee30c4d2c6871be97216b')");
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column lists the name, the SQL type, the NOT NULL flag and the primary key
                // position, which is 1 for id and 0 for every other column, followed by the
                // default value (none here) and a last flag.
                HashMap<String, TableInfo.Column> _columnsOperation = new HashMap<>(6);
                _columnsOperation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsOperation.put("value", new TableInfo.Column("value", "REAL", true, 0, null, 1));
                _columnsOperation.put("is_income", new TableInfo.Column("is_income", "INTEGER", true, 0, null, 1));
                _columnsOperation.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
                _columnsOperation.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
                _columnsOperation.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysOperation = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesOperation = new HashSet<>(0);
                TableInfo _infoOperation = new TableInfo("operation", _columnsOperation, _foreignKeysOperation, _indicesOperation);
                // TableInfo.read reads the actual table from the file. Equality covers columns,
                // foreign keys and indices, so a migration that leaves a different type or
                // nullability fails here. For example, comment declared NOT NULL would not match.
                TableInfo _existingOperation = TableInfo.read(_db, "operation");
                // A false result carries the expected and found schemas, and Room refuses to open
                // the database with it.
                if (!_infoOperation.equals(_existingOperation)) {
                    return new RoomOpenHelper.ValidationResult(false, "operation(fenvitro.wallet.room.Operation).\n"
                            + " Expected:\n" + _infoOperation + "\n"
                            + " Found:\n" + _existingOperation);
                }
                // Category is checked the same way. budget is its only nullable column.
                HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<>(5);
                _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCategory.put("is_income", new TableInfo.Column("is_income", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("budget", new TableInfo.Column("budget", "REAL", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCategory = new HashSet<>(0);
                TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                TableInfo _existingCategory = TableInfo.read(_db, "category");
                if (!_infoCategory.equals(_existingCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "category(fenvitro.wallet.room.Category).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7fe0b327000ee30c4d2c6871be97216b", "81235125717db951f25e0c889abce009");
        Context _context = configuration.context;
        String _name = configuration.name;
        // Without a context no SQLite helper can be built, so this fails before the factory is
        // called.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback);
        // The factory in the configuration builds the actual SQLite helper. The open callback
        // above runs inside it for creation, migration and validation.
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Observers of either table are notified when writes touch it. No shadow tables or views
        // are registered.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[] {"operation","category"});
    }

    /**
     * The fast path reads the volatile field without locking. The lock is taken only while the
     * field is null, and the re-check inside it ensures one CategoryDao per database.
     */
    @Override
    public AbstractDao categoryDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized(this) {
                if(categoryDao == null) {
                    categoryDao = new CategoryDao(this);
                }
                return categoryDao;
            }
        }
    }

    /**
     * Same lazy creation as categoryDao, yielding one OperationDaoImpl per database.
     */
    @Override
    public OperationDao operationDao() {
        if (operationDao != null) {
            return operationDao;
        } else {
            synchronized(this) {
                if(operationDao == null) {
                    operationDao = new OperationDaoImpl(this);
                }
                return operationDao;
            }
        }
    }
}
