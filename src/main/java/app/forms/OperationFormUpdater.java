package app.forms;

import androidx.arch.core.util.Function;

import app.category.Category;

/**
 * Copies a Category into the form fields of the view model; the value returned from apply is always
 * null, so only the side effect counts.
 */
public final class OperationFormUpdater implements Function {
    
    public final OperationFormViewModel viewModel;
    public final boolean defaultIncome;
    
    public OperationFormUpdater(
        OperationFormViewModel viewModel, boolean defaultIncome
    ) {
        this.viewModel = viewModel;
        this.defaultIncome = defaultIncome;
    }
    
    @Override
    public final Object apply(Object o) {
        OperationFormViewModel viewModel = this.viewModel;
        boolean defaultIncome = this.defaultIncome;
        Category input = (Category) o;
        // A null Category resets the form to a new record: id 0, empty comment, null value,
        // category 0, and the income flag from defaultIncome.
        if (input == null) {
            viewModel.operationId = 0;
            viewModel.isIncome = defaultIncome;
            viewModel.comment = "";
            viewModel.value = null;
            viewModel.categoryId = 0;
        } else {
            viewModel.operationId = input.id;
            viewModel.isIncome = input.isIncome;
            viewModel.comment = input.name;
            viewModel.value = input.budget;
            viewModel.categoryId = input.color;
        }
        return null;
    }
    
}
