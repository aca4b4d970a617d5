package app.forms;

import androidx.arch.core.util.Function;

public final class ExpensesByPeriodMapper implements Function {
    
    public final PeriodOperationsViewModel viewModel;
    
    public ExpensesByPeriodMapper(
        PeriodOperationsViewModel viewModel
    ) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object apply(Object o) {
        // Passes false as the first argument; a_4 is cast as the period start and b as its end.
        d.h.i.a input = (d.h.i.a) o;
        return viewModel.categoryRepository
            .getCategorySumsByType(false, (i.a.a.e_2) input.a_4, (i.a.a.e_2) input.b);
    }
    
}
