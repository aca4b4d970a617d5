package app.forms;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.category.Category;
import app.category.CategoryRepository;
import app.category.Operation;
import app.category.OperationRepository;

import org.threeten.bp.LocalDate;

public class OperationDetailViewModel extends d.n.a {
    
    public boolean isIncome;
    
    public OperationRepository transactionRepository;
    public CategoryRepository categoryRepository;
    
    public LocalDate date;
    public long operationId;
    public String comment;
    public float value;
    
    public d.n.q<Long> operationIdInput = new d.n.q<>();
    public LiveData<Operation> category;
    
    public d.n.q<Long> categoryIdInput = new d.n.q<>();
    public LiveData<Category> operation;
    
    public OperationDetailViewModel(Application application) {
        super(application);
        transactionRepository = new OperationRepository(application);
        categoryRepository = new CategoryRepository(application);
        // Both inputs start at 0L, so both loaders begin in their no-record branch and
        // OperationByIdLoader supplies a default.
        operationIdInput.k(0L);
        categoryIdInput.k(0L);
        date = LocalDate.now();
        // category is fed by categoryIdInput and resolves through getOperationById; operation
        // resolves through getCategory or the default.
        category = d.h.b.f_2.m0(
            categoryIdInput,
            new CategoryByIdLoader(this));
        operation = d.h.b.f_2.m0(
            operationIdInput,
            new OperationByIdLoader(this));
    }
    
}
