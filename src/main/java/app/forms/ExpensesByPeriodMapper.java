package app.forms;

import androidx.arch.core.util.Function;
import androidx.core.util.Pair;
import org.threeten.bp.LocalDate;

public final class ExpensesByPeriodMapper implements Function {
    
    public final PeriodOperationsViewModel viewModel;
    
    public ExpensesByPeriodMapper(
        PeriodOperationsViewModel viewModel
    ) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object apply(Object o) {
        // Passes false as the first argument; first is cast as the period start and second as its end.
        Pair input = (Pair) o;
        return viewModel.categoryRepository
            .getCategorySumsByType(false, (LocalDate) input.first, (LocalDate) input.second);
    }
    
}
