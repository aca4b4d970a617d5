/*
 * Checks the category form as the user reaches it, by going from the info screen's second tab
 * through the add button to the form that opens. One test checks that an empty name is refused
 * with a toast. It also checks that a padded name is trimmed and that the first colour is used
 * when none is picked. The other test reopens a saved category and checks that cancelling the
 * delete dialog keeps it.
 */
package fenvitro.wallet.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import app.category.Category;

import fenvitro.wallet.R;
import fenvitro.wallet.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static app.fragments.InfoScreenTest.openTab;
import static fenvitro.wallet.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The category form's rules: a name is required, a colour defaults, a delete waits for its OK. */
@RunWith(RobolectricTestRunner.class)
public class AddCategoryActivityTest {

    @Test
    public void anEmptyNameIsRefusedAndNoPickedColourGivesTheFirstOne() {
        MainActivity main = TestSupport.startMain();
        TestSupport.navigate(main, R.id.navigation_info);
        // Tab index 1 is the tab whose categories are expected to be expenses, as the isIncome
        // check below confirms.
        View expenses = openTab(main, 1);
        expenses.findViewById(R.id.button_add_category).performClick();
        AddCategoryActivity form = startNext(AddCategoryActivity.class);
        // With the name left empty, OK must only show the toast and keep the form open.
        form.findViewById(R.id.item_ok).performClick();
        TestSupport.settle();
        assertEquals(main.getString(R.string.category_name_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // The surrounding spaces let the test check that the form trims the name, so " Food " is
        // stored as "Food".
        form.nameInput.setText(" Food ");
        form.findViewById(R.id.item_ok).performClick();
        TestSupport.settle();
        AdapterView<?> grid = expenses.findViewById(android.R.id.list);
        Category added = (Category) grid.getItemAtPosition(0);
        assertEquals("Food", added.name);
        // No colour was chosen, so the stored colour must be the first entry of the form's colour
        // list.
        assertEquals(form.colors[0], added.color);
        assertFalse(added.isIncome);
    }

    @Test
    public void aDeleteCancelledInItsDialogKeepsTheCategory() {
        MainActivity main = TestSupport.startMain();
        TestSupport.navigate(main, R.id.navigation_info);
        View expenses = openTab(main, 1);
        expenses.findViewById(R.id.button_add_category).performClick();
        AddCategoryActivity form = startNext(AddCategoryActivity.class);
        form.nameInput.setText("Food");
        form.findViewById(R.id.item_ok).performClick();
        TestSupport.settle();
        AdapterView<?> grid = expenses.findViewById(android.R.id.list);
        // Tapping the saved category reopens the form on it, which makes the delete action
        // available.
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        form = startNext(AddCategoryActivity.class);
        form.findViewById(R.id.item_delete).performClick();
        TestSupport.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.settle();
        assertFalse(form.isFinishing());
        assertEquals(1, grid.getCount());
    }
}
