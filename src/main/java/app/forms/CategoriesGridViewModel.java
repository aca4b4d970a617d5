/*
 * Holds a CategoryRepository built from the Application when the view model is created, plus a
 * public slot for a LiveData list of Category values.
 */
package app.forms;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.category.Category;
import app.category.CategoryRepository;

import java.util.List;

public class CategoriesGridViewModel extends AndroidViewModel {
    
    public CategoryRepository repository;
    public LiveData<List<Category>> categories;
    
    public CategoriesGridViewModel(Application application) {
        super(application);
        repository = new CategoryRepository(application);
    }
    
}
