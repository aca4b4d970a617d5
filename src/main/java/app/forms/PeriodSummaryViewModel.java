/*
 * Computes summary figures for a chosen date range: total expenses, total income and sums per
 * category. startDate and endDate feed a CombinedLiveData of (start, end) pairs, and three
 * switchMaps hand each pair to mappers that query the operation table or the CategoryRepository.
 * selectPeriod moves the range to a preset start that ends today, and the all-time choice uses the
 * earliest operation date.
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

public class PeriodSummaryViewModel extends AndroidViewModel {
    
    public OperationRepository operationRepository;
    public CategoryRepository categoryRepository;
    
    public LiveData<LocalDate> earliestDate;
    
    /** Начало и окончание установленного в фильтре периода. */
    public MutableLiveData<LocalDate> startDate;
    public MutableLiveData<LocalDate> endDate;
    
    /** Суммы по каждой категории. */
    public LiveData<List<CategoryTotal>> categoryTotals;
    
    public final LiveData<Float> expenseSum;
    public final LiveData<Float> incomeSum;
    
    @SuppressWarnings("ConstantConditions")
    public PeriodSummaryViewModel(Application application) {
        super(application);
        operationRepository = new OperationRepository(application);
        categoryRepository = new CategoryRepository(application);
        
        // selectPeriod uses it as the start of the all-time range.
        earliestDate = operationRepository.getEarliestDate();
        // Both holders start at today, but the setValue calls below change them to the month start
        // through today before any switchMap is built.
        startDate = new MutableLiveData<>(LocalDate.now());
        endDate = new MutableLiveData<>(LocalDate.now());
        CombinedLiveData boundaries = new CombinedLiveData(startDate, endDate);
        startDate.setValue(MoneyDateViewUtils.startOfMonth());
        endDate.setValue(LocalDate.now());
        
        expenseSum = Transformations.switchMap(
            boundaries,
            new ExpenseSumByPeriodMapper(this));
        incomeSum = Transformations.switchMap(
            boundaries,
            new IncomeSumByPeriodMapper(this));
        categoryTotals = Transformations.switchMap(
            boundaries,
            new CategorySumsByPeriodMapper(this));
    }
    
    /**
     * 0 starts the period at startOfMonth, 1 at getThisWeekStart, and 2 at the earliest operation
     * date; any other value changes nothing.
     */
    public void selectPeriod(int selected) {
        // now is read once, so the start and the end set in one call come from the same day.
        LocalDate now = LocalDate.now();
        switch (selected) {
            case 0:
                startDate.setValue(MoneyDateViewUtils.startOfMonth());
                // == compares references, so the return depends on endDate holding this same
                // instance; when it does not, control falls through to the setValue after the
                // switch.
                if (endDate.getValue() == now) return;
                break;
            case 1:
                startDate.setValue(MoneyDateViewUtils.getThisWeekStart());
                if (endDate.getValue() == now) return;
                break;
            case 2:
                // getValue gives only what the repository has delivered so far, so it is null
                // before the earliest date has loaded.
                LocalDate earliestDate = this.earliestDate.getValue();
                // If it yields null, the all-time range starts at now instead.
                if (earliestDate == null) earliestDate = LocalDate.now();
                startDate.setValue(earliestDate);
                if (endDate.getValue() == now) return;
                break;
            default:
                return;
        }
        // Reached only by cases 0 to 2 that did not return; it sets the end after the start, so
        // the range ends today.
        endDate.setValue(now);
    }
    
}
