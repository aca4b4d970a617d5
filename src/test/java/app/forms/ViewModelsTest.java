/*
 * Runs the app's screens under Robolectric on a database seeded per test. The seed is a Food
 * expense category budgeted at 100 and a Salary income category, with 30 spent and 200 earned
 * today, and 50 spent on the first of this month last year. Screen tests drive a view model, call
 * TestSupport.settle(), and compare the fragment's views. The other tests pin down LiveData
 * delivery: which source the category filter follows, how the date pair combines and replays, that
 * the edit form reads only while started, and that a sum arrives on the main thread.
 */
package app.forms;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.category.Category;
import app.category.Operation;
import app.fragments.StatsDistributionFragment;
import app.summary.pairs.CombinedLiveData;
import app.ui.util.MoneyDateViewUtils;

import fenvitro.wallet.R;
import fenvitro.wallet.TestSupport;
import fenvitro.wallet.activities.AddOperationActivity;
import fenvitro.wallet.activities.MainActivity;
import fenvitro.wallet.fragments.SummaryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

import static fenvitro.wallet.TestSupport.insert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The view-model jobs that no screen test covers, each seen on its screen, and the delivery rules
 * the jobs rest on; data goes in through the repositories.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewModelsTest {

    /**
     * The first day of the current month a year back: earlier than this week and this month, so
     * only the all-time period includes it.
     */
    private final LocalDate today = LocalDate.now();
    private final LocalDate lastYear = LocalDate.of(today.getYear() - 1, today.getMonthValue(), 1);
    private long food;
    private long lunch;

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        food = insert(new Category(0, "Food", false, 0xff0000ff, 100f));
        long salary = insert(new Category(0, "Salary", true, 0xff00ff00, null));
        lunch = insert(new Operation(0, 30f, false, "lunch", food, today));
        insert(new Operation(0, 200f, true, "pay", salary, today));
        insert(new Operation(0, 50f, false, "old", food, lastYear));
    }

    /** The first fragment of that class in the activity's fragment tree. */
    private static <T> T find(android.app.FragmentManager manager, Class<T> type) {
        // Depth first: a fragment's children are searched before its later siblings; null when
        // nothing matches.
        for (android.app.Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private String money(float amount) {
        // Formats as the app does, so expected texts follow the current currency settings.
        return MoneyDateViewUtils.formatMoney(RuntimeEnvironment.getApplication(), amount);
    }

    @Test
    public void summaryShowsMonthWeekAndAllTime() {
        MainActivity activity = TestSupport.startMain();
        SummaryFragment summary = find(activity.getFragmentManager(), SummaryFragment.class);
        PeriodSummaryViewModel vm = summary.summaryViewModel;
        // The summary opens on the current month.
        assertEquals(MoneyDateViewUtils.startOfMonth(), vm.startDate.getValue());
        // 200 income minus 30 spent.
        assertEquals(money(170f), summary.totalText.getText().toString());
        assertEquals(2, summary.legendLayout.getChildCount());
        // 30 spent against a budget of 100.
        assertEquals("30% of budget spent", summary.budgetText.getText().toString());

        // Index 1 is the current week. Both of today's operations still fall in it, so the total
        // stays 170.
        vm.selectPeriod(1);
        TestSupport.settle();
        assertEquals(MoneyDateViewUtils.getThisWeekStart(), vm.startDate.getValue());
        assertEquals(money(170f), summary.totalText.getText().toString());
        assertEquals(View.VISIBLE, summary.budgetGraph.getVisibility());

        // Index 2 is all time, starting at the earliest operation.
        vm.selectPeriod(2);
        TestSupport.settle();
        assertEquals(lastYear, vm.startDate.getValue());
        // 200 minus 30 + 50 spent.
        assertEquals(120f, vm.incomeSum.getValue() - vm.expenseSum.getValue(), 0f);
        assertEquals(money(120f), summary.totalText.getText().toString());
        // The second legend row shows Food's all-time 80.
        assertEquals(money(80f), ((TextView) summary.legendLayout.getChildAt(1).findViewById(R.id.row_value)).getText().toString());
        assertEquals(summary.getString(R.string.budget_not_available), summary.budgetText.getText().toString());

        // A write shows on the open screen.
        insert(new Operation(0, 20f, false, "snack", food, today));
        TestSupport.settle();
        // The 20 snack lowers the all-time total from 120 to 100.
        assertEquals(money(100f), summary.totalText.getText().toString());
    }

    @Test
    public void statsShowDistributionForRange() {
        MainActivity activity = TestSupport.startMain();
        TestSupport.navigate(activity, R.id.navigation_stats);
        StatsDistributionFragment stats = find(activity.getFragmentManager(), StatsDistributionFragment.class);
        // DateRangeObserver widens the range to the earliest operation.
        assertEquals(lastYear, stats.viewModel.startDate.getValue());
        // All of Food: 30 + 50.
        assertEquals(80f, stats.viewModel.expenses.getValue().get(0).total, 0f);
        assertEquals(View.VISIBLE, stats.expensesGraph.getVisibility());

        // Narrowing to today leaves only today's operations.
        stats.viewModel.setPeriod(today, today);
        TestSupport.settle();
        assertEquals(30f, stats.viewModel.expenses.getValue().get(0).total, 0f);
        assertEquals(200f, stats.viewModel.incomes.getValue().get(0).total, 0f);
        assertEquals(money(30f), ((TextView) stats.expensesLegend.getChildAt(0).findViewById(R.id.row_value)).getText().toString());

    }

    // The delivery rules that the jobs rest on.

    @Test
    public void operationsFilterFollowsOnlyTheSelectedSource() {
        MainActivity activity = TestSupport.startMain();
        OperationsViewModel vm = new ViewModelProvider(activity).get(OperationsViewModel.class);
        List<Integer> sizes = new ArrayList<>();
        vm.operationsByCategory.observe(activity, list -> sizes.add(list.size()));
        TestSupport.settle();
        // Nothing selected yet ("never set" is not null): nothing is delivered.
        assertEquals("[]", sizes.toString());

        // Food has two operations, lunch and old.
        vm.selectedCategory.setValue(new Category(food, "Food", false, 0, null));
        TestSupport.settle();
        // Null means no filter: all three operations.
        vm.selectedCategory.setValue(null);
        TestSupport.settle();
        // The same source again is kept as it is: no second delivery.
        vm.selectedCategory.setValue(null);
        TestSupport.settle();
        // A food write reaches the list through the current source only, not the dropped one.
        insert(new Operation(0, 5f, false, "tea", food, today));
        TestSupport.settle();
        // Only three deliveries: 2 for Food, 3 for the first null, 4 after the insert. The
        // repeated null and the dropped Food source add none.
        assertEquals("[2, 3, 4]", sizes.toString());
    }

    @Test
    public void periodPairFollowsEitherDateWhileObserved() {
        MutableLiveData<LocalDate> start = new MutableLiveData<>();
        MutableLiveData<LocalDate> end = new MutableLiveData<>();
        CombinedLiveData period = new CombinedLiveData(start, end);
        List<String> seen = new ArrayList<>();
        // Records each pair as "start..end".
        Observer<Pair<LocalDate, LocalDate>> observer = pair -> seen.add(pair.first + ".." + pair.second);
        period.observeForever(observer);
        start.setValue(lastYear);
        end.setValue(today);
        assertEquals(lastYear + ".." + today, seen.get(seen.size() - 1));
        // Changing only one date still delivers a new pair.
        start.setValue(today);
        assertEquals(today + ".." + today, seen.get(seen.size() - 1));

        period.removeObserver(observer);
        // Changed while nothing observes.
        start.setValue(lastYear);
        int count = seen.size();
        period.observeForever(observer);
        assertEquals(lastYear + ".." + today, seen.get(seen.size() - 1));
        // Observing again delivers the current pair exactly once.
        assertEquals(count + 1, seen.size());
    }

    @Test
    public void operationFormObservesOnlyWhileStarted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOperationActivity.class)
            .putExtra("AddOperationActivity.EXTRA_OPERATION_ID", lunch);
        // Created but not started, so lifecycle-bound observers are still inactive.
        ActivityController<AddOperationActivity> controller =
            Robolectric.buildActivity(AddOperationActivity.class, intent).create();
        TestSupport.settle();
        // The comment field stays empty until the activity starts.
        assertEquals("", controller.get().commentInput.getText().toString());

        controller.start();
        TestSupport.settle();
        // Once started, the form shows the stored comment.
        assertEquals("lunch", controller.get().commentInput.getText().toString());

        controller.resume().pause().stop().destroy();
        // After destroy, nothing still observes the category.
        assertFalse(controller.get().viewModel.category.hasActiveObservers());
    }

    @Test
    public void summarySumComputedInBackgroundArrivesOnMainThread() {
        MainActivity activity = TestSupport.startMain();
        PeriodSummaryViewModel vm = new ViewModelProvider(activity).get(PeriodSummaryViewModel.class);
        List<String> seen = new ArrayList<>();
        // Records each sum together with whether it arrived on the main looper.
        vm.incomeSum.observe(activity, sum -> seen.add(sum + " " + (Looper.myLooper() == Looper.getMainLooper())));
        TestSupport.settle();
        // Exactly one delivery: the 200 income, on the main thread.
        assertEquals("[200.0 true]", seen.toString());
    }
}
