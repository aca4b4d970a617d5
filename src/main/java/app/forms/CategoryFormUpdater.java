package app.forms;

import androidx.arch.core.util.Function;

import app.category.Category;

/**
 * Copies a Category into the form fields of the view model; the value returned from apply is always
 * null, so only the side effect counts.
 */
public final class CategoryFormUpdater implements Function {
    
    public final CategoryFormViewModel viewModel;
    public final boolean defaultIncome;
    
    public CategoryFormUpdater(
        CategoryFormViewModel viewModel, boolean defaultIncome
    ) {
        this.viewModel = viewModel;
        this.defaultIncome = defaultIncome;
    }
    
    @Override
    public final Object apply(Object o) {
        Category input = (Category) o;
        // A null Category resets the form to a new record: id 0, empty name, null budget,
        // colour 0, and the income flag from defaultIncome.
        if (input == null) {
            viewModel.categoryId = 0;
            viewModel.isIncome = defaultIncome;
            viewModel.name = "";
            viewModel.budget = null;
            viewModel.color = 0;
        } else {
            viewModel.categoryId = input.id;
            viewModel.isIncome = input.isIncome;
            viewModel.name = input.name;
            viewModel.budget = input.budget;
            viewModel.color = input.color;
        }
        return null;
    }
    
}
