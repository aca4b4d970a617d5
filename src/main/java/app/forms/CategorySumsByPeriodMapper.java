package app.forms;

import androidx.arch.core.util.Function;
import androidx.core.util.Pair;
import org.threeten.bp.LocalDate;

public final class CategorySumsByPeriodMapper implements Function {
    
    public final PeriodSummaryViewModel viewModel;
    
    public CategorySumsByPeriodMapper(
        PeriodSummaryViewModel viewModel
    ) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object apply(Object o) {
        // No type flag is passed, unlike the income and expense mappers; first is the start,
        // second the end.
        Pair input = (Pair) o;
        return viewModel.categoryRepository
            .getCategorySums((LocalDate) input.first, (LocalDate) input.second);
    }
    
}
