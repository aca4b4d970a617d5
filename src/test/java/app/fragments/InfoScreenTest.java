/*
 * Drives the info screen of the main activity under Robolectric and checks what its tabs show
 * after each tap. openTab taps a tab, lets queued work run through TestSupport.settle, and returns
 * the visible pager child, which each test then searches for its list. The tests use tab 0 for
 * budgets, tabs 1 and 2 for category grids and tab 3 for settings rows. Each test starts a fresh
 * MainActivity, and every click is followed by a settle before its asserts.
 */
package app.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.category.Category;
import app.category.CategoryTotal;
import app.ui.util.MoneyDateViewUtils;
import app.widgets.DecimalInput;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fenvitro.wallet.R;
import fenvitro.wallet.TestSupport;
import fenvitro.wallet.activities.AddCategoryActivity;
import fenvitro.wallet.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static app.settings.SettingsScreenTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The info screen's tabs: categories, budgets and the about dialog from settings. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreenTest {

    /** Taps a tab of the info screen and returns the page it shows. */
    public static View openTab(MainActivity main, int tab) {
        TabLayout tabs = main.findViewById(R.id.info_tab_layout);
        // A click on the tab's own view selects it like a user tap, and the settle lets the pager
        // switch pages before it is searched.
        tabs.getTabAt(tab).view.performClick();
        TestSupport.settle();
        ViewPager pager = main.findViewById(R.id.info_viewpager);
        // The pager keeps neighbouring pages as children too, so only the child whose visibility
        // is VISIBLE counts as the page shown.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        // Fails the test instead of returning null, so a wrong tab index shows up here and not
        // later as a NullPointerException.
        throw new AssertionError("no page shown");
    }

    @Test
    public void categoriesAreAddedEditedAndDeletedFromTheirTypeTab() {
        MainActivity main = TestSupport.startMain();
        TestSupport.navigate(main, R.id.navigation_info);
        // Tab 2 holds income categories, as the isIncome assert below confirms.
        View incomes = openTab(main, 2);
        incomes.findViewById(R.id.button_add_category).performClick();
        AddCategoryActivity form = TestSupport.startNext(AddCategoryActivity.class);
        form.nameInput.setText("Salary");
        ((ViewGroup) form.colorPalette.getChildAt(0)).getChildAt(2).performClick();
        form.findViewById(R.id.item_ok).performClick();
        TestSupport.settle();
        // A finishing form shows that the save closed it and did not stop on a validation error.
        assertTrue(form.isFinishing());
        AdapterView<?> grid = incomes.findViewById(android.R.id.list);
        // Position 0 holds the new category because it is the only one.
        Category added = (Category) grid.getItemAtPosition(0);
        assertEquals("Salary", added.name);
        assertEquals(form.colors[2], added.color);
        assertTrue(added.isIncome);
        // The expense tab stays empty, so the category was filed only under incomes.
        assertEquals(0, ((AdapterView<?>) openTab(main, 1).findViewById(android.R.id.list)).getCount());

        // Comes back to the income tab so that the grid found earlier is on screen again before
        // its items are clicked.
        openTab(main, 2);
        // Clicking an item with the category's id opens the same form in edit mode, filled with
        // the stored name.
        grid.performItemClick(grid.getChildAt(0), 0, added.id);
        form = TestSupport.startNext(AddCategoryActivity.class);
        assertEquals("Salary", form.nameInput.getText().toString());
        form.nameInput.setText("Wages");
        form.findViewById(R.id.item_ok).performClick();
        TestSupport.settle();
        assertTrue(form.isFinishing());
        // The grid from the first pass shows the new name, so the page updates in place and is not
        // rebuilt.
        assertEquals("Wages", ((Category) grid.getItemAtPosition(0)).name);

        grid.performItemClick(grid.getChildAt(0), 0, added.id);
        form = TestSupport.startNext(AddCategoryActivity.class);
        form.findViewById(R.id.item_delete).performClick();
        TestSupport.settle();
        // Delete first asks for confirmation, and only the positive button removes the category
        // and closes the form.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertTrue(form.isFinishing());
        assertEquals(0, grid.getCount());
    }

    @Test
    public void aBudgetIsSetWithThePickerAndDeletedFromTheContextMenu() {
        MainActivity main = TestSupport.startMain();
        // The category is inserted before navigating, so the budgets list on tab 0 shows it at
        // position 0.
        TestSupport.insert(new Category(0, "Food", false, Color.RED, null));
        TestSupport.navigate(main, R.id.navigation_info);
        ListView list = openTab(main, 0).findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        TestSupport.settle();
        // The dialog's OK button sits two levels below the DecimalInput view, so going up two
        // parents from it reaches the input.
        DecimalInput input = (DecimalInput) ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).getParent().getParent();
        // Digit keys are found by tag: tapping "2" and then "5" enters 25.
        input.findViewWithTag("2").performClick();
        input.findViewWithTag("5").performClick();
        input.findViewById(R.id.button_ok).performClick();
        TestSupport.settle();
        assertEquals(25f, ((CategoryTotal) list.getItemAtPosition(0)).budget, 0f);
        // The row's text is checked against the app's own money formatter, so the assert does not
        // depend on the currency settings.
        assertEquals(MoneyDateViewUtils.formatMoney(main, 25f),
                ((TextView) list.getChildAt(0).findViewById(R.id.textBudget)).getText().toString());

        // A long click opens a context menu as an AlertDialog; its first item clears the budget,
        // which leaves null.
        assertTrue(list.getChildAt(0).performLongClick());
        TestSupport.settle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu).clickOnItem(0);
        TestSupport.settle();
        assertNull(((CategoryTotal) list.getItemAtPosition(0)).budget);
    }

    @Test
    public void aboutOpensFromSettingsAndItsButtonOpensTheStorePage() {
        MainActivity main = TestSupport.startMain();
        TestSupport.navigate(main, R.id.navigation_info);
        // tapRow finds the row on the settings tab by its title and clicks the whole row.
        tapRow(openTab(main, 3), main.getString(R.string.about));
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        about.findViewById(R.id.button_play_store).performClick();
        // The button starts an external ACTION_VIEW intent, which Robolectric records as the next
        // started activity.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=fenvitro.wallet", store.getDataString());
    }
}
