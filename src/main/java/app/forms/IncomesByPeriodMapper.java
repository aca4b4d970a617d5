package app.forms;

import androidx.arch.core.util.Function;
import androidx.core.util.Pair;
import org.threeten.bp.LocalDate;

public final class IncomesByPeriodMapper implements Function {
    
    public final PeriodOperationsViewModel viewModel;
    
    public IncomesByPeriodMapper(
        PeriodOperationsViewModel viewModel
    ) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object apply(Object o) {
        // Passes true as the first argument; first is cast as the period start and second as its end.
        Pair input = (Pair) o;
        return viewModel.categoryRepository
            .getCategorySumsByType(true, (LocalDate) input.first, (LocalDate) input.second);
    }
    
}
