/*
 * Maps a category id to LiveData of a Category for a switchMap in OperationDetailViewModel: a real
 * id is read through the view model's CategoryRepository, while null or 0 gives a default
 * category.
 */
package app.forms;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.util.MoneyDateViewUtils;

public final class CategoryByIdLoader implements Function {
    
    public final OperationDetailViewModel viewModel;
    
    public CategoryByIdLoader(
        OperationDetailViewModel viewModel
    ) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object apply(Object o) {
        Long input = (Long) o;
        LiveData data;
        // The null check must come first because comparing with 0 unboxes input; the default
        // depends on viewModel.isIncome as read at this call.
        if ((input != null) && (input != 0)) {
            data = viewModel.categoryRepository.getCategory(input);
        } else {
            MutableLiveData defaultCategory = new MutableLiveData<>();
            data = defaultCategory;
            defaultCategory.setValue(MoneyDateViewUtils.defaultCategory(viewModel.getApplication(), viewModel.isIncome));
        }
        return data;
    }
    
}
