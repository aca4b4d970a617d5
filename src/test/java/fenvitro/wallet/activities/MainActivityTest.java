/*
 * Covers the launcher activity's screen flow. It checks that bottom navigation swaps the fragment
 * shown by the navigation host and marks its item, and that back returns to the summary before it
 * finishes the activity. It also checks that summary taps lead to other screens or start the
 * operation form for a result, and that operations are grouped by month and filtered by category.
 * screen() and layout() are shared with the operation form tests, which read the current fragment
 * and its list rows the same way.
 */
package fenvitro.wallet.activities;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;

import app.category.Category;
import app.category.Operation;
import fenvitro.wallet.R;
import fenvitro.wallet.TestSupport;
import fenvitro.wallet.fragments.InfoFragment;
import fenvitro.wallet.fragments.OperationsFragment;
import fenvitro.wallet.fragments.StatsFragment;
import fenvitro.wallet.fragments.SummaryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.threeten.bp.LocalDate;

import static fenvitro.wallet.TestSupport.insert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's navigation, summary and operations jobs, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The screen the navigation host shows. */
    static Fragment screen(MainActivity activity) {
        // The activity's fragment manager holds the navigation host, and the current screen sits
        // in the host's child fragment manager under the same id.
        return activity.getFragmentManager().findFragmentById(R.id.mainNavigationFragment)
                .getChildFragmentManager().findFragmentById(R.id.mainNavigationFragment);
    }

    /**
     * Checks both that the fragment class was swapped and that the matching bottom navigation item
     * was marked as checked.
     */
    private static void assertScreen(MainActivity activity, Class<?> screen, int itemId) {
        assertEquals(screen, screen(activity).getClass());
        assertTrue(activity.bottomNav.getMenu().findItem(itemId).isChecked());
    }

    @Test
    public void bottomNavigationSwitchesScreensAndBackReturnsToSummary() {
        MainActivity activity = TestSupport.startMain();
        assertScreen(activity, SummaryFragment.class, R.id.navigation_summary);
        TestSupport.navigate(activity, R.id.navigation_operations);
        assertScreen(activity, OperationsFragment.class, R.id.navigation_operations);
        TestSupport.navigate(activity, R.id.navigation_stats);
        assertScreen(activity, StatsFragment.class, R.id.navigation_stats);
        TestSupport.navigate(activity, R.id.navigation_info);
        assertScreen(activity, InfoFragment.class, R.id.navigation_info);

        // Back from info returns straight to the summary and not to the stats screen, and the
        // activity stays open. Only a second back finishes it.
        activity.onBackPressed();
        TestSupport.settle();
        assertScreen(activity, SummaryFragment.class, R.id.navigation_summary);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void summaryTapsOpenOperationsInfoAndANewOperation() {
        MainActivity activity = TestSupport.startMain();
        // The balance block opens operations, the budget block opens info, and the button starts
        // the operation form for a result.
        screen(activity).getView().findViewById(R.id.balance_layout).performClick();
        TestSupport.settle();
        assertScreen(activity, OperationsFragment.class, R.id.navigation_operations);

        activity.onBackPressed();
        TestSupport.settle();
        screen(activity).getView().findViewById(R.id.budget_layout).performClick();
        TestSupport.settle();
        assertScreen(activity, InfoFragment.class, R.id.navigation_info);

        activity.onBackPressed();
        TestSupport.settle();
        screen(activity).getView().findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddOperationActivity.class.getName(), started.intent.getComponent().getClassName());
        // The operation list below expects the same request code when it opens an existing
        // operation.
        assertEquals(50315, started.requestCode);
    }

    /** Lays the window out, as a frame does. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        TestSupport.settle();
    }

    @Test
    public void operationsAreGroupedByMonthFilteredByCategoryAndOpenForEditing() {
        MainActivity activity = TestSupport.startMain();
        long food = insert(new Category(0, "Food", false, 0xFF00AA00, null));
        long salary = insert(new Category(0, "Salary", true, 0xFF00AA00, null));
        // Today and two months back always fall in different months. That gives two groups: the
        // first holds today's one operation and the second holds both older ones.
        LocalDate today = LocalDate.now();
        insert(new Operation(0, 12.5f, false, "note", food, today));
        long pay = insert(new Operation(0, 100f, true, "note", salary, today.plusMonths(-2)));
        insert(new Operation(0, 3f, false, "note", food, today.plusMonths(-2)));
        TestSupport.navigate(activity, R.id.navigation_operations);
        layout(activity);
        OperationsFragment screen = (OperationsFragment) screen(activity);
        assertEquals(2, screen.operationsAdapter.getGroupCount());
        assertEquals(1, screen.operationsAdapter.getChildrenCount(0));
        assertEquals(2, screen.operationsAdapter.getChildrenCount(1));

        int position = 0;
        // The filter's entries follow the categories, so the loop looks Salary up by name instead
        // of assuming a position.
        while (!"Salary".equals(screen.filterAdapter.getItem(position).name)) {
            position++;
        }
        screen.filterSpinner.setSelection(position);
        layout(activity);
        // Filtering by Salary leaves one month with only the pay operation.
        assertEquals(1, screen.operationsAdapter.getGroupCount());
        assertEquals(pay, screen.operationsAdapter.getChildId(0, 0));

        ExpandableListView list = screen.listView;
        // Flat position 1 is the first operation under the first header. Its id travels to the
        // form as an extra.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(pay, started.intent.getLongExtra("AddOperationActivity.EXTRA_OPERATION_ID", 0));
        assertEquals(50315, started.requestCode);

        // The screen's own add button starts the form with no operation id, which means a new
        // operation.
        screen.getView().findViewById(R.id.button_add_operation).performClick();
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddOperationActivity.class.getName(), started.intent.getComponent().getClassName());
        assertFalse(started.intent.hasExtra("AddOperationActivity.EXTRA_OPERATION_ID"));
    }

    @Test
    public void aRecreatedOperationsViewListsEachCategoryOnce() {
        MainActivity activity = TestSupport.startMain();
        TestSupport.navigate(activity, R.id.navigation_operations);
        OperationsFragment screen = (OperationsFragment) screen(activity);
        // The view goes and comes back while the fragment stays, as on a back stack.
        screen.getFragmentManager().beginTransaction().detach(screen).commitNow();
        screen.getFragmentManager().beginTransaction().attach(screen).commitNow();
        insert(new Category(0, "Food", false, 0xFF00AA00, null));
        TestSupport.settle();
        // "Operations", the two default categories and Food.
        assertEquals(4, screen.filterAdapter.getCount());
    }
}
