/*
 * Feeds the operations screen with all operations joined to their categories, all categories, and
 * a filtered list driven by selectedCategory. Setting a Category switches operationsByCategory to
 * that category's query, and null switches it back to the full operations list. Until a value is
 * first set, switchMap emits nothing.
 */
package app.forms;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.category.Category;
import app.category.CategoryRepository;
import app.category.OperationRepository;
import app.category.OperationWithCategory;

import java.util.List;

public class OperationsViewModel extends AndroidViewModel {
    
    public OperationRepository operationRepository;
    public CategoryRepository categoryRepository;
    public LiveData<List<OperationWithCategory>> operations;
    public LiveData<List<Category>> categories;
    
    public MutableLiveData<Category> selectedCategory = new MutableLiveData<>();
    public LiveData<List<OperationWithCategory>> operationsByCategory;
    
    public OperationsViewModel(Application application) {
        super(application);
        operationRepository = new OperationRepository(application);
        categoryRepository = new CategoryRepository(application);
        
        // OperationsByCategoryMapper returns operations when nothing is selected, so it is
        // assigned before that mapper is built.
        operations = operationRepository.operations;
        categories = categoryRepository.categories;
        
        // The mapper reads operationRepository and operations from this view model each time it
        // runs, so both fields must stay assigned.
        operationsByCategory = Transformations.switchMap(
            selectedCategory,
            new OperationsByCategoryMapper(this));
    }
    
}
