/*
 * Gives the UI category data as LiveData built directly from the Room classes. Each getter
 * acquires a pooled query, binds its parameters, and hands a matching callable to the database's
 * invalidation tracker, which re-runs it whenever the listed tables change. Sum queries watch both
 * category and operation, since a change to either can alter a total. Inserts go through
 * InsertCategoryTask, which writes on a background thread and then returns the new id to the
 * calling activity.
 */
package app.category;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.listeners.CategoryCallback;
import app.ui.util.MoneyDateViewUtils;

import fenvitro.wallet.room.AppDatabase;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

public class CategoryRepository {
    public AbstractDao categoryDao;
    public LiveData<List<Category>> categories;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public CategoryRepository(Application application) {
        categoryDao = AppDatabase.getInstance(application).categoryDao();
        // categoryDao must be a CategoryDaoImpl; otherwise this cast throws ClassCastException.
        CategoryDaoImpl categoryDao = (CategoryDaoImpl) this.categoryDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM category", 0);
        // The all-categories list has no ORDER BY, so its order is whatever SQLite returns.
        categories = categoryDao.database.mInvalidationTracker.createLiveData(new String[]{"category"}, false, new CategoriesQuery(categoryDao, query));
    }

    public LiveData<List<Category>> getCategoriesByType(final boolean isIncome) {
        CategoryDaoImpl categoryDao = (CategoryDaoImpl) this.categoryDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE is_income = ? ORDER BY name", 1);
        // The boolean is bound as 1 or 0 to match how is_income is stored; results are sorted by
        // name.
        query.bindLong(1, isIncome ? 1L : 0L);
        return categoryDao.database.mInvalidationTracker.createLiveData(new String[]{"category"}, false, new CategoriesQuery(categoryDao, query));
    }

    public LiveData<List<CategoryTotal>> getCategorySums(LocalDate dateFrom, LocalDate dateTo) {
        // The range runs from midnight at the start of dateFrom to
        // MoneyDateViewUtils.atEndOfDay(dateTo), both converted to epoch seconds in the system
        // zone.
        LocalDateTime dateTimeFrom = LocalDateTime.of(dateFrom, LocalTime.MIDNIGHT);
        LocalDateTime dateTimeTo = MoneyDateViewUtils.atEndOfDay(dateTo);
        CategoryDaoImpl categoryDao = (CategoryDaoImpl) this.categoryDao;
        // Only expense categories are listed. The date test sits in the LEFT JOIN's ON clause, so
        // a category with no operations in range still appears, with sum 0 from IFNULL. Budgeted
        // categories sort first, then by name.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT cat.id, cat.name, cat.color, cat.budget, SUM(IFNULL(op.value, 0)) AS sum FROM category cat LEFT JOIN operation op ON cat.id = op.category_id   AND (op.date IS NULL OR op.date >= ?)   AND (op.date IS NULL OR op.date <= ?) WHERE (cat.is_income = 0) GROUP BY cat.id ORDER BY CASE WHEN cat.budget IS NULL THEN 1 ELSE 0 END, cat.name",
                2);
        query.bindLong(1, categoryDao.dateConverter.toSeconds(dateTimeFrom));
        query.bindLong(2, categoryDao.dateConverter.toSeconds(dateTimeTo));
        // CategorySumsByDateQuery requires id, name, color, budget and sum, all of which this
        // query selects.
        return categoryDao.database.mInvalidationTracker.createLiveData(new String[]{"category", "operation"}, false, new CategorySumsByDateQuery(categoryDao, query));
    }

    public LiveData<Category> getCategory(long id) {
        CategoryDaoImpl categoryDao = (CategoryDaoImpl) this.categoryDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE id = ?", 1);
        query.bindLong(1, id);
        return categoryDao.database.mInvalidationTracker.createLiveData(new String[]{"category"}, false, new CategoryByIdQuery(categoryDao, query));
    }

    public LiveData<List<CategoryTotal>> getCategorySumsByType(final boolean isIncome, LocalDate dateFrom, LocalDate dateTo) {
        LocalDateTime dateTimeFrom = LocalDateTime.of(dateFrom, LocalTime.MIDNIGHT);
        LocalDateTime dateTimeTo = MoneyDateViewUtils.atEndOfDay(dateTo);
        CategoryDaoImpl categoryDao = (CategoryDaoImpl) this.categoryDao;
        // The first SELECT gives one row per category of the requested type. The UNION adds a row
        // with id 0 and a NULL name that sums the operations in category 0 of that type. The whole
        // result is sorted by sum, largest first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT cat.id AS id, cat.name AS name, cat.color AS color, SUM(IFNULL(op.value, 0)) AS sum FROM category cat LEFT JOIN operation op ON cat.id = op.category_id   AND (op.date IS NULL OR op.date >= ?)   AND (op.date IS NULL OR op.date <= ?) WHERE (cat.is_income = ?)GROUP BY cat.id UNION SELECT 0 AS id, NULL AS name, 0 AS color, IFNULL(SUM(value), 0) AS sum FROM operation WHERE category_id = 0   AND is_income = ?   AND date >= ?   AND date <= ? ORDER BY sum DESC",
                6);
        // Six parameters, in order: 1 and 2 are the date range for the join, 3 the category type,
        // 4 the operation type for the id-0 row, and 5 and 6 the same date range again.
        query.bindLong(1, categoryDao.dateConverter.toSeconds(dateTimeFrom));
        query.bindLong(2, categoryDao.dateConverter.toSeconds(dateTimeTo));
        long isIncomeValue = isIncome ? 1L : 0L;
        query.bindLong(3, isIncomeValue);
        query.bindLong(4, isIncomeValue);
        query.bindLong(5, categoryDao.dateConverter.toSeconds(dateTimeFrom));
        query.bindLong(6, categoryDao.dateConverter.toSeconds(dateTimeTo));
        // This query has no budget column, so it uses CategoryTotalsCallable rather than
        // CategorySumsByDateQuery, whose column lookup would throw.
        return categoryDao.database.mInvalidationTracker.createLiveData(new String[]{"category", "operation"}, false, new CategoryTotalsCallable((CategoryDao) categoryDao, query));
    }

    public interface InsertCallback {
    }

    public static class InsertCategoryTask extends AsyncTask<Category, Void, Long> {
        public AbstractDao dao;
        public InsertCallback callback;

        public InsertCategoryTask(AbstractDao categoryDao, InsertCallback callback) {
            this.dao = categoryDao;
            this.callback = callback;
        }

        @Override
        public Long doInBackground(Category... categories) {
            // Only the first argument is inserted; any others passed to execute are ignored.
            Category category = categories[0];
            CategoryDaoImpl categoryDao = (CategoryDaoImpl) dao;
            categoryDao.database.assertNotMainThread();
            categoryDao.database.beginTransaction();
            long id;
            try {
                // insertAndReturnId gives the new row's id, including a SQLite-assigned key when
                // the category's id was 0.
                id = categoryDao.insertionAdapter.insertAndReturnId(category);
                categoryDao.database.setTransactionSuccessful();
            } finally {
                categoryDao.database.endTransaction();
            }
            return id;
        }

        @Override
        public void onPostExecute(Long key) {
            if (callback != null) {
                long id = key;
                // The callback is taken to be a CategoryCallback. Its activity receives RESULT_OK
                // with the new id under the extra key and is closed; with no callback, the id is
                // dropped.
                Activity activity = ((CategoryCallback) callback).activity;
                Intent intent = new Intent();
                intent.putExtra("AddCategoryActivity.EXTRA_RETURN_ID", id);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
