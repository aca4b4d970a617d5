/*
 * Gets the AppDatabase from getInstance and keeps its operation and category DAOs, plus a
 * single-thread executor, in fields for code built on it.
 */
package app.category;

import android.app.Application;

import fenvitro.wallet.room.AppDatabase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RepositoryBase {

    public OperationDao operationDao;
    public AbstractDao categoryDao;
    public final AppDatabase database;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public RepositoryBase(Application application) {
        database = AppDatabase.getInstance(application);
        operationDao = database.operationDao();
        categoryDao = database.categoryDao();
    }
}
