package fenvitro.wallet.activities;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;


import fenvitro.wallet.R;

import app.listeners.CategoryColorObserver;
import app.listeners.CheckedChangeListener;
import app.listeners.OperationObserver;
import app.listeners.OperationInsertCallback;
import app.pickers.CategoryPickerDialog;
import app.pickers.ConfirmDialog;
import app.pickers.DatePickerFragment;
import app.pickers.DecimalPickerDialog;
import app.errors.ZeroAmountException;
import app.category.DeleteOperationRunnable;
import app.category.Operation;
import app.category.OperationRepository;
import app.category.UpdateOperationRunnable;
import app.forms.OperationDetailViewModel;
import app.ui.util.MoneyDateViewUtils;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.FormatStyle;

/**
 * <p>
 * Activity to create and update an operation. The operation comment is set from a text field and a
 * category is associated from a {@link CategoryPickerDialog}. Both inputs are provided to a
 * {@link OperationDetailViewModel} for update.
 */
public class AddOperationActivity extends AppCompatActivity implements DecimalPickerDialog.DecimalListener,
        CategoryPickerDialog.CategoryPickerListener, ConfirmDialog.ConfirmListener, DatePickerFragment.DateSetListener {

    public OperationDetailViewModel viewModel;
    public FrameLayout amountLayout;
    public SwitchCompat typeSwitch;
    public Toolbar toolbar;
    public EditText commentInput;
    public Button categoryButton, dateButton;
    public TextView expenseValue, operationText;
    public ImageView operationIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_operation);

        // Retrieve UI references.
        amountLayout = findViewById(R.id.amount_layout);
        toolbar = findViewById(R.id.toolbar);
        expenseValue = findViewById(R.id.expense_value);
        categoryButton = findViewById(R.id.category_button);
        dateButton = findViewById(R.id.date_button);
        commentInput = findViewById(R.id.edit_comment);
        operationIcon = findViewById(R.id.operation_icon);
        operationText = findViewById(R.id.operation_text);
        typeSwitch = findViewById(R.id.operation_switch);
        FloatingActionButton deleteButton = findViewById(R.id.button_delete);

        // Set customized Toolbar.
        setSupportActionBar(toolbar);

        // Receive command flow.
        long operationId = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            operationId = extras.getLong("AddOperationActivity.EXTRA_OPERATION_ID", 0);
        }

        // Register observers and a view model.
        viewModel = new ViewModelProvider(this).get(OperationDetailViewModel.class);
        // save() and onConfirm() read operation.getValue(), and the picker reads category.getValue().
        viewModel.operation.observe(this, new OperationObserver(this));
        viewModel.category.observe(this, new CategoryColorObserver(this));
        // The id comes from the intent and is 0 for a new operation.
        viewModel.operationIdInput.setValue(operationId);

        // A new operation has nothing to delete. Its amount picker opens straight away because
        // save() rejects a zero amount.
        if (operationId == 0) {
            deleteButton.setVisibility(View.GONE);
            showDecimalPickerDialog(null);
        } else {
            deleteButton.setOnClickListener(this::showDeleteDialog);
        }
        typeSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.operation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Get item selected and handle item selection.
        switch (item.getItemId()) {
            case R.id.menu_done:
                try {
                    // A failed save is reported by a Toast, and the menu item counts as handled in
                    // both cases.
                    this.save();
                } catch (ZeroAmountException e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return true;
            // Respond to a click on the Home/Up button.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the UI depending on the type of the viewModel operation.
     */
    public final void updateUi() {

        // Set operation type related UI.
        if (viewModel.isIncome) {
            operationIcon.setImageResource(R.drawable.ic_add_circle_outline_grey600_24dp);
            typeSwitch.setChecked(true);
            operationText.setText(R.string.income);
        } else {
            operationIcon.setImageResource(R.drawable.ic_remove_circle_outline_grey600_24dp);
            typeSwitch.setChecked(false);
            operationText.setText(R.string.expense);
        }

        // Configure the action bar.
        ActionBar actionBar = getSupportActionBar();
        // The Up arrow is enabled only when an action bar is present.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Set title and color.
        int valueColor;
        if (viewModel.isIncome) {
            valueColor = R.color.value_green;
            // The title switches to "update" when an operation id is set, and to "new" otherwise.
            getSupportActionBar().setSubtitle(
                    getString(viewModel.operationId != 0 ? R.string.update_income : R.string.new_income));
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.value_green));
            // setTaskDescription and the status and navigation bar colors need API 21 or higher,
            // so older devices keep their defaults.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTaskDescription(new ActivityManager.TaskDescription(getString(R.string.app_name),
                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher),
                        ContextCompat.getColor(this, R.color.material_green_A700)));
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.value_green_dark));
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.value_green_dark));
            }
        } else {
            valueColor = R.color.value_red;
            getSupportActionBar().setSubtitle(
                    getString(viewModel.operationId != 0 ? R.string.update_expense : R.string.new_expense));
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.value_red));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setTaskDescription(new ActivityManager.TaskDescription(getString(R.string.app_name),
                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher),
                        ContextCompat.getColor(this, R.color.material_red_A700)));
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.value_red_dark));
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.value_red_dark));
            }
        }

        // The amount area uses the same green or red as the toolbar.
        amountLayout.setBackgroundColor(ContextCompat.getColor(this, valueColor));

        // Set UI texts.
        updateAmountText();
    }

    /**
     * Updates the amount view text depending on the type of the viewModel operation.
     */
    public final void updateAmountText() {

        // The sign comes only from the type: a value of 12.5 shows as 12.5 for an income and as
        // -12.5 for an expense.
        float amount = 0;
        if (viewModel.isIncome) {
            amount = viewModel.value;
        } else {
            amount = -viewModel.value;
        }
        expenseValue.setText(MoneyDateViewUtils.formatMoney(this, amount));
    }

    /**
     * Updates an existing model or inserts a new operation in the database with the provided
     * inputs. Displays a Toast corresponding to the operation being performed.
     *
     * @throws ZeroAmountException when the amount is zero.
     */
    public final void save() throws ZeroAmountException {

        // Check that a non-zero amount has been set.
        if (viewModel.value == 0f) {
            throw new ZeroAmountException(getString(R.string.error_zero_value));
        }

        // Get comment associated.
        viewModel.comment = commentInput.getText().toString();

        int message;
        // An update finishes the activity at once and returns the message resource id.
        // MainActivity reads it under the same key as a non-zero int.
        if (viewModel.operationId != 0) {
            // Update the operation.
            if (viewModel.operation.getValue() != null) {
                long operationId = viewModel.operation.getValue().id;
                // Update and insert build the Operation the same way; only the first argument
                // differs (the loaded id here, 0 for an insert).
                Operation operation = new Operation(operationId, viewModel.value, viewModel.isIncome,
                        viewModel.comment, viewModel.categoryIdInput.getValue(), viewModel.date);
                // This runs on the repository executor, so the activity can finish before the
                // write completes.
                viewModel.operationRepository.executor.execute(
                        new UpdateOperationRunnable(viewModel.operationRepository, operation));
            }
            message = viewModel.isIncome ? R.string.income_updated : R.string.expense_updated;

            Intent returnIntent = new Intent();
            returnIntent.putExtra("MainActivity.SNACKBAR_TEXT", message);
            returnIntent.putExtra("AddOperationActivity.EXTRA_RETURN_ID", viewModel.operationId);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {
            // Create the new operation and insert it in the database.
            message = viewModel.isIncome ? R.string.income_added : R.string.expense_added;
            // Unlike the update path, this branch neither finishes nor sets a result; the message
            // id is handed to the listener.
            OperationInsertCallback insertCallback = new OperationInsertCallback(this, message);
            Operation operation = new Operation(0, viewModel.value, viewModel.isIncome,
                    viewModel.comment, viewModel.categoryIdInput.getValue(), viewModel.date);
            new OperationRepository.InsertOperationTask(viewModel.operationRepository.operationDao,
                    insertCallback).execute(new Operation[]{operation});
        }
    }

    /**
     * Listener method set by the button on the activity layout.
     * Opens a {@link CategoryPickerDialog} with the 'AddOperationActivity.FRAGMENT_CATEGORY_PICKER'
     * tag.
     */
    public void showCategoryPickerDialog(View view) {

        // Create the dialog bundle.
        boolean isIncome = viewModel.isIncome;
        // 0 is sent while no category is loaded, for example on a new operation.
        long categoryId = 0;
        if (viewModel.category.getValue() != null) {
            categoryId = viewModel.category.getValue().id;
        }

        // Create the dialog and give it the current type and category.
        CategoryPickerDialog categoryPickerDialog = new CategoryPickerDialog();
        Bundle dialogBundle = new Bundle();
        dialogBundle.putBoolean("CategoryPickerDialog.ARGUMENT_IS_INCOME", isIncome);
        dialogBundle.putLong("CategoryPickerDialog.ARGUMENT_CATEGORY", categoryId);
        categoryPickerDialog.setArguments(dialogBundle);

        categoryPickerDialog.listener = this;
        categoryPickerDialog.show(getSupportFragmentManager(), "AddOperationActivity.FRAGMENT_CATEGORY_PICKER");
    }

    /**
     * Listener method set by the button on the activity layout.
     * Opens a {@link DatePickerFragment} with the 'AddOperationActivity.FRAGMENT_DATE_PICKER' tag.
     */
    public void showDatePickerDialog(View view) {
        DatePickerFragment newFragment = DatePickerFragment.newInstance(this, viewModel.date);
        newFragment.show(getSupportFragmentManager(), "AddOperationActivity.FRAGMENT_DATE_PICKER");
    }

    /**
     * Listener method set by default when creating a new operation or manually from the amount text
     * view. Opens a {@link DecimalPickerDialog} with the
     * 'AddOperationActivity.FRAGMENT_DECIMAL_PICKER' tag.
     */
    public void showDecimalPickerDialog(View view) {

        // The picker starts from the current amount, which is 0 for a new operation.
        float value = viewModel.value;
        DecimalPickerDialog decimalPickerDialog = new DecimalPickerDialog();
        Bundle dialogBundle = new Bundle();
        dialogBundle.putFloat("DecimalPickerDialog.ARGUMENT_INITIAL_VALUE", value);
        decimalPickerDialog.setArguments(dialogBundle);

        decimalPickerDialog.listener = this;
        decimalPickerDialog.show(getSupportFragmentManager(),
                "AddOperationActivity.FRAGMENT_DECIMAL_PICKER");
    }

    /**
     * Listener method set by the button on the activity layout.
     * Opens a {@link ConfirmDialog} with the 'AddOperationActivity.FRAGMENT_DELETE_DIALOG' tag.
     */
    public void showDeleteDialog(View view) {
        String message = getString(R.string.delete_operation);
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.listener = this;
        confirmDialog.message = message;
        confirmDialog.show(getSupportFragmentManager(), "AddOperationActivity.FRAGMENT_DELETE_DIALOG");
    }

    /**
     * Implementation of {@link CategoryPickerDialog.CategoryPickerListener}.
     */
    @Override
    public void onCategoryDistraction(DialogFragment dialog) {
    }

    /**
     * Implementation of {@link ConfirmDialog.ConfirmListener}.
     * Listener method called when the deletion is confirmed.
     */
    @Override
    public void onConfirm(ConfirmDialog dialog) {
        // Deletion is queued only if the record is loaded. The activity finishes with RESULT_OK
        // either way.
        if (viewModel.operation.getValue() != null) {
            viewModel.operationRepository.executor.execute(
                    new DeleteOperationRunnable(viewModel.operationRepository, viewModel.operation.getValue()));
        }
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Implementation of {@link DecimalPickerDialog.DecimalListener}.
     * Listener method called when a decimal amount has been entered.
     */
    @Override
    public void onDecimalEntered(DialogFragment dialog, float value) {
        // The amount is not checked here; a zero is rejected only in save().
        viewModel.value = value;
        updateAmountText();
    }

    /**
     * Implementation of {@link DecimalPickerDialog.DecimalListener}; a cancelled amount changes nothing.
     */
    @Override
    public void onDecimalCancelled(DialogFragment dialog) {
    }

    /**
     * Implementation of {@link DatePickerFragment.DateSetListener}.
     * Listener method called when a date has been set.
     */
    @Override
    public void onDateSet(DialogFragment dialog, LocalDate date) {
        // The date is kept in the view model, so save() and the next date picker both use it.
        viewModel.date = date;
        dateButton.setText(MoneyDateViewUtils.formatDate(this, date, FormatStyle.LONG));
    }
}
