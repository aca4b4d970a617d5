/*
 * Creates a CategoryRepository from the Application at construction and exposes it with a public
 * slot for a LiveData list of CategoryTotal values.
 */
package app.forms;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.category.CategoryRepository;
import app.category.CategoryTotal;

import java.util.List;

public class CategoryListViewModel extends AndroidViewModel {
    
    public CategoryRepository repository;
    public LiveData<List<CategoryTotal>> categories;
    
    public CategoryListViewModel(Application application) {
        super(application);
        repository = new CategoryRepository(application);
    }
    
}
