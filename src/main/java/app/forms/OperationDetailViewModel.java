package app.forms;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.category.Category;
import app.category.CategoryRepository;
import app.category.Operation;
import app.category.OperationRepository;

import org.threeten.bp.LocalDate;

public class OperationDetailViewModel extends AndroidViewModel {
    
    public boolean isIncome;
    
    public OperationRepository operationRepository;
    public CategoryRepository categoryRepository;
    
    public LocalDate date;
    public long operationId;
    public String comment;
    public float value;
    
    public MutableLiveData<Long> categoryIdInput = new MutableLiveData<>();
    public LiveData<Operation> operation;
    
    public MutableLiveData<Long> operationIdInput = new MutableLiveData<>();
    public LiveData<Category> category;
    
    public OperationDetailViewModel(Application application) {
        super(application);
        operationRepository = new OperationRepository(application);
        categoryRepository = new CategoryRepository(application);
        // Both inputs start at 0L, so both loaders begin in their no-record branch and
        // CategoryByIdLoader supplies a default.
        categoryIdInput.setValue(0L);
        operationIdInput.setValue(0L);
        date = LocalDate.now();
        // operation is fed by operationIdInput and resolves through getOperationById; category
        // resolves through getCategory or the default.
        operation = Transformations.switchMap(
            operationIdInput,
            new OperationByIdLoader(this));
        category = Transformations.switchMap(
            categoryIdInput,
            new CategoryByIdLoader(this));
    }
    
}
