package app.forms;

import org.threeten.bp.LocalDate;

public final class OperationsByPeriodMapper implements d.c.a.c.a {
    
    public final PeriodSummaryViewModel viewModel;
    
    public OperationsByPeriodMapper(
        PeriodSummaryViewModel viewModel
    ) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object a(Object o) {
        // No type flag is passed, unlike the income and expense mappers; a_4 is the start, b the
        // end.
        d.h.i.a input = (d.h.i.a) o;
        return viewModel.categoryRepository
            .getCategorySums((LocalDate) input.a_4, (LocalDate) input.b);
    }
    
}
