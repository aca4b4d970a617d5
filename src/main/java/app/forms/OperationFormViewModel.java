package app.forms;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.category.Category;
import app.category.CategoryRepository;

public class OperationFormViewModel extends AndroidViewModel {
    
    public CategoryRepository repository;
    
    public LiveData<Category> operation;
    
    /** 0 для новой записи. */
    public long operationId;
    public boolean isIncome;
    public String comment;
    public int categoryId;
    /**
     * Boxed so it can be null: OperationFormUpdater sets null when no Category is given.
     */
    public Float value;
    
    public OperationFormViewModel(Application application) {
        super(application);
        repository = new CategoryRepository(application);
    }
    
}
