package app.forms;

import org.threeten.bp.LocalDate;

public final class IncomesByPeriodMapper implements d.c.a.c.a {
    
    public final PeriodOperationsViewModel viewModel;
    
    public IncomesByPeriodMapper(
        PeriodOperationsViewModel viewModel
    ) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object a(Object o) {
        // Passes true as the first argument; a_4 is cast as the period start and b as its end.
        d.h.i.a input = (d.h.i.a) o;
        return viewModel.categoryRepository
            .getCategorySumsByType(true, (LocalDate) input.a_4, (LocalDate) input.b);
    }
    
}
