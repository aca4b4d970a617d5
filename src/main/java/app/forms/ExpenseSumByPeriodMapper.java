package app.forms;

import androidx.arch.core.util.Function;
import androidx.core.util.Pair;

import app.category.OperationDao;
import app.category.OperationDaoImpl;
import app.category.OperationRepository;
import app.category.OperationSumQuery;
import app.ui.util.MoneyDateViewUtils;

public final class ExpenseSumByPeriodMapper implements Function {
    
    public final PeriodSummaryViewModel viewModel;
    
    public ExpenseSumByPeriodMapper(
        PeriodSummaryViewModel viewModel
    ) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object apply(Object o) {
        PeriodSummaryViewModel viewModel = this.viewModel;
        Pair input = (Pair) o;
        OperationRepository transactionRepository = viewModel.transactionRepository;
        i.a.a.e_2 start = (i.a.a.e_2) input.first;
        i.a.a.e_2 end = (i.a.a.e_2) input.second;
        OperationDao dao = transactionRepository.operationDao;
        // Both bounds are inclusive and the end is widened by endOfDay, so a start equal to the
        // end still covers that whole day.
        i.a.a.f_2 startDateTime = i.a.a.f_2.z(start, i.a.a.g_2.h_4);
        i.a.a.f_2 endDateTime = MoneyDateViewUtils.atEndOfDay(end);
        OperationDaoImpl daoImpl = (OperationDaoImpl) dao;
        // SQL SUM yields NULL rather than 0 when no expense operation falls in the range.
        d.t.j query = d.t.j.c("SELECT SUM(value) FROM operation WHERE is_income = 0 AND date >= ? AND date <= ?", 2);
        query.d(1, daoImpl.converters.dateToTimestamp(startDateTime));
        query.d(2, daoImpl.converters.dateToTimestamp(endDateTime));
        return daoImpl.database.e_4.b(new String[]{"operation"}, false, new OperationSumQuery(daoImpl, query));
    }
    
}
