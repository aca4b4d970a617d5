/*
 * Holds the date range set in a filter and derives per-category expense and income totals from it.
 * startDate and endDate are combined into one boundaries source of (start, end) pairs. Two
 * switchMaps pass each pair to a mapper that asks the CategoryRepository for the totals of one
 * type, so every new pair requeries both lists. The range opens at startOfMonth and ends today.
 */
package app.forms;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.category.CategoryRepository;
import app.category.CategoryTotal;
import app.category.OperationRepository;
import app.summary.pairs.CombinedLiveData;
import app.ui.util.MoneyDateViewUtils;

import java.util.List;

import org.threeten.bp.LocalDate;

public class PeriodOperationsViewModel extends AndroidViewModel {
    
    public LiveData<LocalDate> earliestDate;
    
    /** Начало и окончание установленного в фильтре периода. */
    public MutableLiveData<LocalDate> startDate;
    public MutableLiveData<LocalDate> endDate;
    
    /** Расходы по каждой категории. */
    public LiveData<List<CategoryTotal>> expenses;
    
    /** Доходы по каждой категории. */
    public LiveData<List<CategoryTotal>> incomes;
    
    public OperationRepository operationRepository;
    public CategoryRepository categoryRepository;
    
    @SuppressWarnings("ConstantConditions")
    public PeriodOperationsViewModel(Application application) {
        super(application);
        operationRepository = new OperationRepository(application);
        categoryRepository = new CategoryRepository(application);
        
        earliestDate = operationRepository.getEarliestDate();
        startDate = new MutableLiveData<>();
        endDate = new MutableLiveData<>();
        // boundaries is built before the holders get values, so its pairs come from whatever
        // startDate and endDate hold when it is observed.
        CombinedLiveData boundaries = new CombinedLiveData(startDate, endDate);
        // The initial period runs from startOfMonth() to LocalDate.now(); both values are set after
        // boundaries is built from these holders.
        startDate.setValue(MoneyDateViewUtils.startOfMonth());
        endDate.setValue(LocalDate.now());
        
        // The expense and income lists come from separate switchMaps on the same source, so each
        // list keeps its own current query.
        expenses = Transformations.switchMap(
            boundaries,
            new ExpensesByPeriodMapper(this));
        incomes = Transformations.switchMap(
            boundaries,
            new IncomesByPeriodMapper(this));
    }
    
    /**
     * MutableLiveData.setValue must be called on the main thread, so this method must be too; the
     * start is updated before the end.
     */
    public void setPeriod(LocalDate startDate, LocalDate endDate) {
        this.startDate.setValue(startDate);
        this.endDate.setValue(endDate);
    }
    
}
