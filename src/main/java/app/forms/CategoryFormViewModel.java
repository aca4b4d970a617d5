package app.forms;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.category.Category;
import app.category.CategoryRepository;

public class CategoryFormViewModel extends AndroidViewModel {
    
    public CategoryRepository repository;
    
    public LiveData<Category> category;
    
    /** 0 для новой записи. */
    public long categoryId;
    public boolean isIncome;
    public String name;
    public int color;
    /**
     * Boxed so it can be null: CategoryFormUpdater sets null when no Category is given.
     */
    public Float budget;
    
    public CategoryFormViewModel(Application application) {
        super(application);
        repository = new CategoryRepository(application);
    }
    
}
