/*
 * Builds LiveData of income and expense totals per month over all operations, once at
 * construction. It runs its own grouped Room query through the invalidation tracker, so the list
 * refreshes when the operation table changes.
 */
package app.forms;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.category.ChartPoint;
import app.category.MonthlyTotalsCallable;
import app.category.OperationDaoImpl;
import app.category.OperationRepository;

import java.util.List;

public class MonthlySummaryViewModel extends AndroidViewModel {
    
    public LiveData<List<ChartPoint>> monthlySummaries;
    
    public OperationRepository operationRepository;
    
    public MonthlySummaryViewModel(Application application) {
        super(application);
        operationRepository = new OperationRepository(application);
        OperationDaoImpl daoImpl = (OperationDaoImpl) operationRepository.operationDao;
        // 'unixepoch' reads date as Unix seconds, and rows are grouped by local year and month;
        // each CASE adds a row's value to only one sum, so a month with only expenses gets 0
        // income. There are no bind arguments, hence 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT STRFTIME('%Y%m', date, 'unixepoch', 'localtime') AS yearmonth, SUM(CASE WHEN is_income = 1 THEN value ELSE 0 END) AS sum_income, SUM(CASE WHEN is_income = 0 THEN value ELSE 0 END) AS sum_expense FROM operation GROUP BY yearmonth",
            0);
        
        monthlySummaries = daoImpl.database.mInvalidationTracker.createLiveData(new String[]{"operation"}, false, new MonthlyTotalsCallable(daoImpl, query));
    }
    
}
