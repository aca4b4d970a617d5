/*
 * Gives PeriodSummaryViewModel the income total for a (start, end) date pair. It reads and binds
 * the dates the same way as the expense mapper, but it filters on is_income = 1 and wraps the
 * result in IncomeSumQuery. The LiveData is tied to the operation table, so adding or editing an
 * operation reruns the sum.
 */
package app.forms;

import androidx.arch.core.util.Function;
import androidx.core.util.Pair;
import androidx.room.RoomSQLiteQuery;

import app.category.OperationDao;
import app.category.OperationDaoImpl;
import app.category.OperationRepository;
import app.category.IncomeSumQuery;
import app.ui.util.MoneyDateViewUtils;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

public final class IncomeSumByPeriodMapper implements Function {
    
    public final PeriodSummaryViewModel viewModel;
    
    public IncomeSumByPeriodMapper(
        PeriodSummaryViewModel viewModel
    ) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object apply(Object o) {
        Pair input = (Pair) o;
        OperationRepository operationRepository = viewModel.operationRepository;
        LocalDate start = (LocalDate) input.first;
        LocalDate end = (LocalDate) input.second;
        OperationDao dao = operationRepository.operationDao;
        // Midnight on the start day and atEndOfDay on the end day make both bounds inclusive of
        // whole days, so a pair with equal dates covers that one day.
        LocalDateTime startDateTime = LocalDateTime.of(start, LocalTime.MIDNIGHT);
        LocalDateTime endDateTime = MoneyDateViewUtils.atEndOfDay(end);
        OperationDaoImpl daoImpl = (OperationDaoImpl) dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(value) FROM operation WHERE is_income = 1 AND date >= ? AND date <= ?", 2);
        // The converter turns each LocalDateTime into the seconds value that is compared with the
        // stored date column.
        query.bindLong(1, daoImpl.__dateConverter.toSeconds(startDateTime));
        query.bindLong(2, daoImpl.__dateConverter.toSeconds(endDateTime));
        return daoImpl.database.mInvalidationTracker.createLiveData(new String[]{"operation"}, false, new IncomeSumQuery(daoImpl, query));
    }
    
}
