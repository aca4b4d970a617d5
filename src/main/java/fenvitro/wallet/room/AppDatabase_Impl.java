package fenvitro.wallet.room;

import android.content.Context;

import d.t.g_2;
import d.t.i_2;
import d.t.p.c_2;

import app.category.OperationDaoImpl;
import app.category.AbstractDao;
import app.category.CategoryDao;
import app.category.OperationDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Opens the version-5 schema, creates the tables on a fresh install and checks that existing
 * tables match the expected columns.
 */
public final class AppDatabase_Impl extends AppDatabase {

    public volatile AbstractDao operationDao;
    public volatile OperationDao categoryDao;

    @Override
    public d.v.a.c_2 e(d.t.a configuration) {
        // The 5 here matches the target of the last migration (4 to 5).
        i_2 _openCallback = new i_2(configuration, new i_2.a(5) {
            // A fresh install gets the tables directly in their final form. These definitions must
            // stay identical to what MIGRATION_3_4 creates, or the check below fails for upgraded
            // databases.
            @Override
            public void a(d.v.a.b _db) {
                ((d.v.a.f.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `operation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` REAL NOT NULL, `is_income` INTEGER NOT NULL, `comment` TEXT, `category_id` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
                ((d.v.a.f.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `is_income` INTEGER NOT NULL, `color` INTEGER NOT NULL, `budget` REAL)");
                ((d.v.a.f.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((d.v.a.f.a) _db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7fe0b327000ee30c4d2c6871be97216b')");
            }

            // Compares each table against the expected columns and returns a failed result with
            // both descriptions at the first mismatch. If operation fails, category is not
            // checked.
            @Override
            public i_2.b b(d.v.a.b _db) {
                HashMap<String, c_2.a> _columnsOperation = new HashMap<>(6);
                // The boolean flags mirror the NOT NULL clauses: only comment and budget are
                // false.
                _columnsOperation.put("id", new c_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsOperation.put("value", new c_2.a("value", "REAL", true, 0, null, 1));
                _columnsOperation.put("is_income", new c_2.a("is_income", "INTEGER", true, 0, null, 1));
                _columnsOperation.put("comment", new c_2.a("comment", "TEXT", false, 0, null, 1));
                _columnsOperation.put("category_id", new c_2.a("category_id", "INTEGER", true, 0, null, 1));
                _columnsOperation.put("date", new c_2.a("date", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected; adding one to the CREATE statements
                // without listing it here makes the comparison fail.
                HashSet<c_2.b> _foreignKeysOperation = new HashSet<>(0);
                HashSet<c_2.d_2> _indicesOperation = new HashSet<>(0);
                c_2 _infoOperation = new c_2("operation", _columnsOperation, _foreignKeysOperation, _indicesOperation);
                c_2 _existingOperation = c_2.a(_db, "operation");
                if (!_infoOperation.equals(_existingOperation)) {
                    return new i_2.b(false, "operation(fenvitro.wallet.room.Operation).\n"
                            + " Expected:\n" + _infoOperation + "\n"
                            + " Found:\n" + _existingOperation);
                }
                HashMap<String, c_2.a> _columnsCategory = new HashMap<>(5);
                _columnsCategory.put("id", new c_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsCategory.put("name", new c_2.a("name", "TEXT", true, 0, null, 1));
                _columnsCategory.put("is_income", new c_2.a("is_income", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("color", new c_2.a("color", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("budget", new c_2.a("budget", "REAL", false, 0, null, 1));
                HashSet<c_2.b> _foreignKeysCategory = new HashSet<>(0);
                HashSet<c_2.d_2> _indicesCategory = new HashSet<>(0);
                c_2 _infoCategory = new c_2("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                c_2 _existingCategory = c_2.a(_db, "category");
                if (!_infoCategory.equals(_existingCategory)) {
                    return new i_2.b(false, "category(fenvitro.wallet.room.Category).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                return new i_2.b(true, null);
            }
        }, "7fe0b327000ee30c4d2c6871be97216b", "81235125717db951f25e0c889abce009");
        Context _context = configuration.b;
        String _name = configuration.c;
        // A null context fails here, before any helper is created.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        d.v.a.c_2.b _sqliteConfig = new d.v.a.c_2.b(_context, _name, _openCallback);
        d.v.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public g_2 d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Names both tables created in the create callback.
        return new g_2(this, _shadowTablesMap, _viewTables, new String[] {"operation","category"});
    }

    /**
     * Lazily creates the DAO at most once per database instance. The volatile field makes a fully
     * constructed object visible to other threads without taking the lock.
     */
    @Override
    public AbstractDao operationDao() {
        if (operationDao != null) {
            return operationDao;
        } else {
            synchronized(this) {
                if(operationDao == null) {
                    operationDao = new CategoryDao(this);
                }
                return operationDao;
            }
        }
    }

    /**
     * Same double-checked creation as above, for the other DAO.
     */
    @Override
    public OperationDao categoryDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized(this) {
                if(categoryDao == null) {
                    categoryDao = new OperationDaoImpl(this);
                }
                return categoryDao;
            }
        }
    }
}
