/*
 * Drives the operation form from the main screen the way a user does. It taps views, types into
 * the amount picker and moves through the date and category dialogs, then saves or deletes.
 * Results are passed back to the starting activity through Robolectric's shadows. Each test then
 * reads the operation table directly, and in some cases the operations screen's adapter as well.
 * The helpers must run in a fixed order. startedFrom peeks at the for-result start without using
 * it up, and returnResult later consumes that same entry to pass the result back.
 */
package fenvitro.wallet.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;

import app.category.Category;
import app.category.DateConverter;
import app.category.Operation;
import app.pickers.CategoryPickerDialog;
import app.pickers.ConfirmDialog;
import app.pickers.DatePickerFragment;
import app.pickers.DecimalPickerDialog;
import fenvitro.wallet.R;
import fenvitro.wallet.TestSupport;
import fenvitro.wallet.fragments.OperationsFragment;
import fenvitro.wallet.room.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.LocalDate;

import static fenvitro.wallet.TestSupport.insert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding, editing and deleting an operation, started from the main screen as a user does. */
@RunWith(RobolectricTestRunner.class)
public class AddOperationActivityTest {

    /**
     * Fragment tags under which the form shows its amount picker and its category picker. dialog()
     * looks the pickers up by these tags.
     */
    private static final String AMOUNT = "AddOperationActivity.FRAGMENT_DECIMAL_PICKER";
    private static final String CATEGORY = "AddOperationActivity.FRAGMENT_CATEGORY_PICKER";

    /** Builds the activity that the given one started for a result, as the framework would. */
    static <T extends Activity> T startedFrom(Activity activity, Class<T> type) {
        // peek leaves the request queued so that returnResult can consume it later.
        ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, started.intent).setup().get();
        TestSupport.settle();
        return next;
    }

    /** Hands the finished activity's result back to the one that started it. */
    static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        // This consumes the request that startedFrom peeked at. The result code and data are then
        // passed back to the caller.
        ShadowActivity.IntentForResult started = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        TestSupport.settle();
    }

    /**
     * Returns null once the tagged dialog fragment has been dismissed and removed, and several
     * assertions depend on that.
     */
    static Fragment dialog(Activity activity, String tag) {
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the keys of the open amount picker, then OK. */
    static void typeAmount(AddOperationActivity activity, String... keys) {
        DecimalPickerDialog picker = (DecimalPickerDialog) dialog(activity, AMOUNT);
        assertTrue(picker.mDialog.isShowing());
        for (String key : keys) {
            picker.decimalInput.findViewWithTag(key).performClick();
        }
        picker.decimalInput.findViewById(R.id.button_ok).performClick();
        TestSupport.settle();
    }

    /** Taps the toolbar's save action. */
    static void tapSave(AddOperationActivity activity) {
        // performIdentifierAction returns true only if the menu handled the item, so a missing or
        // disabled save action fails here.
        assertTrue(activity.toolbar.getMenu().performIdentifierAction(R.id.menu_done, 0));
        TestSupport.settle();
    }

    /**
     * Reads the rows straight from SQLite, skipping the DAO. The assertions index the columns by
     * their order in this SELECT, from value at 0 to date at 4. Each caller closes the cursor with
     * try-with-resources.
     */
    private static Cursor operations() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().mDelegate.rawQuery(
                "SELECT value, is_income, category_id, comment, date FROM operation", null);
    }

    @Test
    public void newIncomeIsTypedPickedSavedAndListed() {
        MainActivity main = TestSupport.startMain();
        // The category is stored before the form opens, so the category picker lists it.
        long salary = insert(new Category(0, "Salary", true, 0xFF00AA00, null));
        MainActivityTest.screen(main).getView().findViewById(R.id.fab).performClick();
        AddOperationActivity add = startedFrom(main, AddOperationActivity.class);

        typeAmount(add, "4", "2", ".", "5");
        // OK dismisses the amount picker, so its fragment is gone.
        assertNull(dialog(add, AMOUNT));
        // The switch toggles the form to income, and both the label and the action bar subtitle
        // must follow it.
        add.typeSwitch.performClick();
        TestSupport.settle();
        assertEquals(add.getString(R.string.income), add.operationText.getText().toString());
        assertEquals(add.getString(R.string.new_income), add.getActionBar().getSubtitle().toString());

        add.categoryButton.performClick();
        TestSupport.settle();
        ListView list = ((CategoryPickerDialog) dialog(add, CATEGORY)).categoriesList;
        int position = 0;
        // Salary's position among the other categories is not fixed, so the loop scans the list by
        // item id to find it.
        while (list.getItemIdAtPosition(position) != salary) {
            position++;
        }
        list.performItemClick(null, position, salary);
        TestSupport.settle();
        assertNull(dialog(add, CATEGORY));
        assertEquals("Salary", add.categoryButton.getText().toString());

        add.dateButton.performClick();
        TestSupport.settle();
        DatePickerDialog date = (DatePickerDialog) ((DatePickerFragment) dialog(add, "AddOperationActivity.FRAGMENT_DATE_PICKER")).mDialog;
        // The platform date picker counts months from zero, so month 2 is March. That is why the
        // saved date is compared with March 15.
        date.updateDate(2024, 2, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        add.commentInput.setText("Bonus");
        tapSave(add);
        returnResult(add, main);

        // Exactly one row must exist after saving, and its columns must match what was typed and
        // picked. For example, is_income is stored as 1 and the amount as exactly 42.5.
        try (Cursor saved = operations()) {
            assertEquals(1, saved.getCount());
            saved.moveToFirst();
            assertEquals(42.5f, saved.getFloat(0), 0f);
            assertEquals(1, saved.getInt(1));
            assertEquals(salary, saved.getLong(2));
            assertEquals("Bonus", saved.getString(3));
            assertEquals(new DateConverter().dateToSeconds(LocalDate.of(2024, 3, 15)), saved.getLong(4));
        }
        TestSupport.navigate(main, R.id.navigation_operations);
        OperationsFragment screen = (OperationsFragment) MainActivityTest.screen(main);
        // The new operation must also show up as the first child of the first month group on the
        // operations screen.
        assertEquals("Bonus", screen.operationsAdapter.getChild(0, 0).operation.comment);
    }

    @Test
    public void categoryMadeFromThePickerIsSelected() {
        MainActivity main = TestSupport.startMain();
        MainActivityTest.screen(main).getView().findViewById(R.id.fab).performClick();
        AddOperationActivity add = startedFrom(main, AddOperationActivity.class);
        typeAmount(add, "7");
        add.categoryButton.performClick();
        TestSupport.settle();
        // The picker's own add button opens the category form for a result.
        dialog(add, CATEGORY).getView().findViewById(R.id.button_add_category).performClick();
        AddCategoryActivity category = startedFrom(add, AddCategoryActivity.class);
        category.nameInput.setText("Gifts");
        category.findViewById(R.id.item_ok).performClick();
        TestSupport.settle();
        returnResult(category, add);
        // Returning from the category form closes the picker and selects the new category.
        assertNull(dialog(add, CATEGORY));
        assertEquals("Gifts", add.categoryButton.getText().toString());
    }

    @Test
    public void zeroAmountIsRefusedAndUpLeaves() {
        MainActivity main = TestSupport.startMain();
        MainActivityTest.screen(main).getView().findViewById(R.id.fab).performClick();
        AddOperationActivity add = startedFrom(main, AddOperationActivity.class);
        ((DecimalPickerDialog) dialog(add, AMOUNT)).decimalInput.findViewById(R.id.button_cancel).performClick();
        TestSupport.settle();
        tapSave(add);
        // Saving a zero amount only shows the error toast and keeps the form open.
        assertEquals(add.getString(R.string.error_zero_value), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The toolbar's navigation button is found as its ImageButton child, since it has no id to
        // look up.
        for (int i = 0; i < add.toolbar.getChildCount(); i++) {
            if (add.toolbar.getChildAt(i) instanceof ImageButton) {
                add.toolbar.getChildAt(i).performClick(); // the Up arrow
            }
        }
        // Up closes the form without saving, so no row is written.
        assertTrue(add.isFinishing());
        try (Cursor saved = operations()) {
            assertEquals(0, saved.getCount());
        }
    }

    /** Taps the first operation of the operations screen and opens it. */
    private static AddOperationActivity openFirst(MainActivity main) {
        // List rows exist only after a layout pass. Flat position 0 is the month header and
        // position 1 is its first operation.
        MainActivityTest.layout(main);
        ExpandableListView list = ((OperationsFragment) MainActivityTest.screen(main)).listView;
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        return startedFrom(main, AddOperationActivity.class);
    }

    @Test
    public void existingOperationIsEditedThenDeletedAfterConfirming() {
        MainActivity main = TestSupport.startMain();
        long food = insert(new Category(0, "Food", false, 0xFF00AA00, null));
        insert(new Operation(0, 12.5f, false, "note", food, LocalDate.now()));
        TestSupport.navigate(main, R.id.navigation_operations);

        AddOperationActivity edit = openFirst(main);
        // Opening an existing operation does not pop up the amount picker, unlike a new one.
        assertNull(dialog(edit, AMOUNT));
        assertEquals("Food", edit.categoryButton.getText().toString());
        edit.expenseValue.performClick();
        TestSupport.settle();
        // The four "del" taps clear the four characters of "12.5", and "2", "0" then types 20.
        typeAmount(edit, "del", "del", "del", "del", "2", "0");
        edit.commentInput.setText("Lunch");
        tapSave(edit);
        returnResult(edit, main);
        try (Cursor saved = operations()) {
            // Only one operation exists, so the first row is the one that was edited. Its category
            // is unchanged.
            saved.moveToFirst();
            assertEquals(20f, saved.getFloat(0), 0f);
            assertEquals(food, saved.getLong(2));
            assertEquals("Lunch", saved.getString(3));
        }

        AddOperationActivity delete = openFirst(main);
        // Delete only opens the confirmation dialog. Nothing is removed until its positive button
        // is pressed.
        delete.findViewById(R.id.button_delete).performClick();
        TestSupport.settle();
        ConfirmDialog confirm = (ConfirmDialog) dialog(delete, "AddOperationActivity.FRAGMENT_DELETE_DIALOG");
        assertTrue(confirm.mDialog.isShowing());
        ((AlertDialog) confirm.mDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        returnResult(delete, main);
        // After the confirmed delete the table is empty and the operations screen shows no month
        // groups.
        try (Cursor saved = operations()) {
            assertEquals(0, saved.getCount());
        }
        assertEquals(0, ((OperationsFragment) MainActivityTest.screen(main)).operationsAdapter.getGroupCount());
    }
}
