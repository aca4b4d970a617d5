package fenvitro.wallet.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import app.category.Category;
import app.category.CategoryRepository;
import app.category.DeleteCategoryRunnable;
import app.category.UpdateCategoryRunnable;
import app.errors.InvalidInputException;
import app.forms.CategoryFormUpdater;
import app.forms.CategoryFormViewModel;
import app.listeners.AddCategoryObserver;
import app.listeners.CategoryCallback;
import app.pickers.ConfirmDialog;
import app.views.colorpicker.ColorPickerSwatch.OnColorSelectedListener;


import fenvitro.wallet.R;
import fenvitro.wallet.views.colorpicker.ColorPickerPalette;

/**
 * <p>
 * Activity to create and update a category. The category name is set from a text field and a color
 * is selected from a {@link ColorPickerPalette}. Both inputs and the type of the category (income
 * or expense) are provided to a {@link CategoryFormViewModel} for further update using an
 * {@link CategoryFormUpdater}.
 */
public class AddCategoryActivity extends AppCompatActivity
        implements ConfirmDialog.ConfirmListener, OnColorSelectedListener {

    public CategoryFormViewModel viewModel;
    public ColorPickerPalette colorPalette;
    public EditText nameInput;
    public int[] colors;

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_category);
        // Kept for the color lookups and the Toast in save().
        context = this;

        // Retrieve UI references.
        nameInput = findViewById(R.id.category_name);
        colorPalette = findViewById(R.id.color_picker);

        // Configure the palette with small swatches.
        colorPalette.columns = 4;
        Resources resources = colorPalette.getResources();
        colorPalette.swatchSize = resources.getDimensionPixelSize(R.dimen.color_swatch_small);
        colorPalette.margin = resources.getDimensionPixelSize(R.dimen.color_swatch_margins_small);
        colorPalette.listener = this;
        colorPalette.unselectedFormat = resources.getString(R.string.color_swatch_description);
        colorPalette.selectedFormat = resources.getString(R.string.color_swatch_description_selected);

        // Theme colors for the color palette.
        colors = new int[16];
        colors[0] = ContextCompat.getColor(context, R.color.default_category);
        colors[1] = ContextCompat.getColor(context, R.color.category_dark_blue);
        colors[2] = ContextCompat.getColor(context, R.color.category_blue);
        colors[3] = ContextCompat.getColor(context, R.color.category_green);
        colors[4] = ContextCompat.getColor(context, R.color.category_turquoise);
        colors[5] = ContextCompat.getColor(context, R.color.category_yellow);
        colors[6] = ContextCompat.getColor(context, R.color.category_orange);
        colors[7] = ContextCompat.getColor(context, R.color.category_red);
        colors[8] = ContextCompat.getColor(context, R.color.category_violet);
        colors[9] = ContextCompat.getColor(context, R.color.category_brown);
        colors[10] = ContextCompat.getColor(context, R.color.category_black);
        colors[11] = ContextCompat.getColor(context, R.color.category_dark_green);
        colors[12] = ContextCompat.getColor(context, R.color.category_lavande);
        colors[13] = ContextCompat.getColor(context, R.color.category_purple);
        colors[14] = ContextCompat.getColor(context, R.color.category_marine);
        colors[15] = ContextCompat.getColor(context, R.color.category_dark_red);

        // Set customized Toolbar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Receive command flow.
        boolean isIncome = false;
        // With no extras, a new expense category is assumed, and id 0 is requested from the
        // repository.
        long categoryId = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isIncome = extras.getBoolean("AddCategoryActivity.EXTRA_IS_INCOME", false);
            categoryId = extras.getLong("AddCategoryActivity.EXTRA_CATEGORY_ID", 0);
        }

        // Initialize the view model and observe the category combined with its type (income or
        // expense).
        viewModel = new ViewModelProvider(this).get(CategoryFormViewModel.class);
        viewModel.category = viewModel.repository.getCategory(categoryId);
        CategoryFormUpdater updater = new CategoryFormUpdater(viewModel, isIncome);
        MediatorLiveData form = new MediatorLiveData<>();
        // The form is filled from the loaded category through updater, which also carries the
        // isIncome flag from the intent.
        form.addSource(viewModel.category, new Transformations.MapObserver(form, updater));
        form.observe(this, new AddCategoryObserver(this));
    }

    /**
     * Updates an existing model or inserts a new category in the database with the provided
     * inputs. Displays a Toast corresponding to the operation being performed.
     *
     * @throws InvalidInputException when the name field is empty.
     */
    public final void save() throws InvalidInputException {

        String name = nameInput.getText().toString().trim();

        // Set default color if not selected.
        if (viewModel.color == 0) {
            // A color of 0 means none was chosen.
            viewModel.color = colors[0];
        }

        // Check and retrieve category name.
        if (viewModel.categoryId == 0 || !name.equals(viewModel.name)) {
            if (name.isEmpty()) {
                throw new InvalidInputException(context.getString(R.string.category_name_empty));
            } else {
                viewModel.name = name;
            }
        }

        String message;
        // A non-zero categoryId means an existing category is being edited.
        if (viewModel.categoryId != 0) {
            // Updates an existing category.
            if (viewModel.category.getValue() != null) {
                long categoryId = viewModel.category.getValue().id;
                Category category = new Category(categoryId, viewModel.name, viewModel.isIncome,
                        viewModel.color, viewModel.budget);
                // The update runs on the repository executor, so the Toast can appear before it
                // completes.
                viewModel.repository.executor.execute(
                        new UpdateCategoryRunnable(viewModel.repository, category));
            }
            message = getString(R.string.category_updated);
            setResult(RESULT_OK);
        } else {
            // Create the new category and insert it in the database.
            CategoryCallback categoryCallback = new CategoryCallback(this);
            Category category = new Category(0, viewModel.name, viewModel.isIncome,
                    viewModel.color, viewModel.budget);
            // For an insert the id is 0. No result is set and the activity does not finish in this
            // branch.
            new CategoryRepository.InsertCategoryTask(viewModel.repository.categoryDao, categoryCallback)
                    .execute(new Category[]{category});
            message = getString(R.string.category_added);
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Implementation of {@link OnColorSelectedListener}: the picked colour becomes the category's
     * colour, tints the name and is marked in the palette.
     */
    @Override
    public void onColorSelected(int color) {
        viewModel.color = color;
        nameInput.setTextColor(color);
        colorPalette.drawPalette(colors, color);
    }

    /**
     * Listener method set by the button on the activity layout.
     * Opens a {@link ConfirmDialog} with the 'AddCategoryActivity.FRAGMENT_DELETE_DIALOG' tag.
     */
    public void showDeleteDialog(View view) {
        String message = getString(R.string.delete_category);
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.listener = this;
        confirmDialog.message = message;
        confirmDialog.show(getSupportFragmentManager(), "AddCategoryActivity.FRAGMENT_DELETE_DIALOG");
    }

    /**
     * Implementation of {@link ConfirmDialog.ConfirmListener}.
     * Listener method called when the deletion is confirmed.
     */
    @Override
    public void onConfirm(ConfirmDialog dialog) {
        // Deletion is queued only if the category is loaded. The activity finishes with RESULT_OK
        // either way.
        if (viewModel.category.getValue() != null) {
            viewModel.repository.executor.execute(
                    new DeleteCategoryRunnable(viewModel.repository, viewModel.category.getValue()));
        }
        setResult(RESULT_OK);
        finish();
    }
}
