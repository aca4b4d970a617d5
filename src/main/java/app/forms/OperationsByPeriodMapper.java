package app.forms;

import androidx.arch.core.util.Function;

public final class OperationsByPeriodMapper implements Function {
    
    public final PeriodSummaryViewModel viewModel;
    
    public OperationsByPeriodMapper(
        PeriodSummaryViewModel viewModel
    ) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object apply(Object o) {
        // No type flag is passed, unlike the income and expense mappers; a_4 is the start, b the
        // end.
        d.h.i.a input = (d.h.i.a) o;
        return viewModel.categoryRepository
            .getCategorySums((i.a.a.e_2) input.a_4, (i.a.a.e_2) input.b);
    }
    
}
