/*
 * Maps the Category selected in OperationsViewModel to the operations to show, each joined with
 * its category. A selection runs a Room query for operations that match both the category id and
 * its income flag, newest first, and the invalidation tracker reruns it when the operation or
 * category table changes.
 */
package app.forms;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.category.Category;
import app.category.OperationDao;
import app.category.OperationDaoImpl;
import app.category.OperationWithCategoryQueryCallable;

public final class OperationsByCategoryMapper implements Function {
    
    public final OperationsViewModel viewModel;
    
    public OperationsByCategoryMapper(
        OperationsViewModel viewModel
    ) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object apply(Object o) {
        Category input = (Category) o;
        LiveData result;
        // With no selection, the full list already held in viewModel.operations is returned
        // instead of running a query.
        if (input == null) {
            result = viewModel.operations;
        } else {
            OperationDao dao = viewModel.operationRepository.operationDao;
            long categoryId = input.id;
            // The flag is bound as 1 or 0, so an operation whose own is_income differs from its
            // category's is left out of the result.
            int isIncome = input.isIncome ? 1 : 0;
            OperationDaoImpl daoImpl = (OperationDaoImpl) dao;
            // Rows with the same date are ordered by id, descending, so operations on the same day
            // keep a fixed order.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT o.id AS operation_id, o.comment AS operation_comment, o.is_income AS operation_is_income, o.value AS operation_value, o.date AS operation_date, o.category_id AS operation_category_id,c.name AS category_name, c.color AS category_color, c.id AS category_id, c.budget AS category_budget, c.is_income AS category_is_income FROM operation o LEFT JOIN category c ON o.category_id = c.id WHERE o.category_id = ? AND o.is_income = ? ORDER BY o.date DESC, o.id DESC",
                2);
            query.bindLong(1, categoryId);
            query.bindLong(2, isIncome);
            result = daoImpl.database.mInvalidationTracker.createLiveData(new String[]{"operation", "category"}, false, new OperationWithCategoryQueryCallable(daoImpl, query));
        }
        return result;
    }
    
}
