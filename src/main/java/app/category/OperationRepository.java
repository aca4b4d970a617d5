/*
 * Gives the app LiveData views of the operation table and a background insert, all through the DAO
 * from AppDatabase cast to OperationDaoImpl. Each query getter acquires a RoomSQLiteQuery, binds
 * any argument, and hands a callable to the invalidation tracker, which reruns it when the listed
 * tables change. Inserts run in an AsyncTask. Its result, the new row id, goes back to the
 * launching activity through setResult before that activity finishes.
 */
package app.category;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.MutableLiveData;

import app.listeners.OperationInsertCallback;

import fenvitro.wallet.room.AppDatabase;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.threeten.bp.LocalDate;

public class OperationRepository {

    public OperationDao operationDao;
    public LiveData<List<OperationWithCategory>> operations;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public interface InsertCallback {
    }

    public OperationRepository(Application application) {
        AppDatabase db = AppDatabase.getInstance(application);
        operationDao = db.operationDao();
        // This empty placeholder is replaced a few lines below by the tracked LiveData.
        operations = new MutableLiveData<>();
        OperationDaoImpl daoImpl = (OperationDaoImpl) operationDao;
        // The LEFT JOIN keeps operations whose category_id matches no category; their category
        // columns all come back NULL. Rows are ordered newest date first, with ties broken by the
        // larger id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT o.id AS operation_id, o.comment AS operation_comment, o.is_income AS operation_is_income, o.value AS operation_value, o.date AS operation_date, o.category_id AS operation_category_id,c.name AS category_name, c.color AS category_color, c.id AS category_id, c.budget AS category_budget, c.is_income AS category_is_income FROM operation o LEFT JOIN category c ON o.category_id = c.id ORDER BY o.date DESC, o.id DESC",
                0);
        // Both tables are watched, because a change to a category alters the joined rows too.
        operations = daoImpl.__db.mInvalidationTracker.createLiveData(new String[]{"operation", "category"}, false,
                new OperationWithCategoryCallable(daoImpl, query));
    }

    public LiveData<LocalDate> getEarliestDate() {
        OperationDaoImpl daoImpl = (OperationDaoImpl) operationDao;
        // Ascending date with LIMIT 1 picks the earliest date. Among operations on that date the
        // larger id wins, though only the date is selected.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT date FROM operation ORDER BY date ASC, id DESC LIMIT 1", 0);
        return daoImpl.__db.mInvalidationTracker.createLiveData(new String[]{"operation"}, false, new OperationDateQuery(daoImpl, query));
    }

    public LiveData<Operation> getOperationById(long id) {
        OperationDaoImpl daoImpl = (OperationDaoImpl) operationDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, comment, is_income, value, date, category_id FROM operation WHERE id = ?", 1);
        query.bindLong(1, id);
        return daoImpl.__db.mInvalidationTracker.createLiveData(new String[]{"operation"}, false, new OperationByIdCallable(daoImpl, query));
    }

    public static class InsertOperationTask extends AsyncTask<Operation, Void, Long> {

        public OperationDao dao;
        public InsertCallback callback;

        public InsertOperationTask(OperationDao dao, InsertCallback callback) {
            this.dao = dao;
            this.callback = callback;
        }

        @Override
        public Long doInBackground(final Operation... params) {
            // Only the first operation is inserted. Any extra params are ignored, and an empty
            // array throws.
            Operation operation = params[0];
            OperationDaoImpl daoImpl = (OperationDaoImpl) dao;
            daoImpl.__db.assertNotMainThread();
            daoImpl.__db.beginTransaction();
            long id;
            try {
                // If insertAndReturnId throws, endTransaction still runs, and the exception leaves
                // doInBackground without returning an id.
                id = daoImpl.__insertionAdapterOfOperation.insertAndReturnId(operation);
                daoImpl.__db.setTransactionSuccessful();
            } finally {
                daoImpl.__db.endTransaction();
            }
            return id;
        }

        @Override
        public void onPostExecute(Long id) {
            if (callback != null) {
                long operationId = id;
                // The cast means any InsertCallback other than OperationInsertCallback fails here
                // with ClassCastException.
                OperationInsertCallback listener = (OperationInsertCallback) callback;
                Activity activity = listener.activity;
                int messageId = listener.messageId;
                // The message id and the new row id travel back as extras, alongside RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("MainActivity.SNACKBAR_TEXT", messageId);
                intent.putExtra("AddOperationActivity.EXTRA_RETURN_ID", operationId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
