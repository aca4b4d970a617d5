/*
 * Dialog for choosing a category of one type for an operation. onCreate reads the income flag and
 * preselected id from required arguments and builds a CategoryRepository. onActivityCreated
 * observes that type's categories, and CategoriesObserver fills the list. Picking a row, or
 * returning from AddCategoryActivity with a new id, writes the id into the AddOperationActivity
 * listener's view model and dismisses the dialog.
 */
package app.pickers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import fenvitro.wallet.R;
import fenvitro.wallet.activities.AddOperationActivity;

import app.adapters.CategoryDialogAdapter;
import app.category.CategoryRepository;

public class CategoryPickerDialog extends DialogFragment {

  public boolean isIncome;
  /**
   * Id to preselect; CategoriesObserver marks the row with this id.
   */
  public long categoryId;

  /**
   * Captured in onCreate so CategoriesObserver can build adapters from it.
   */
  public Context context;

  public ListView categoriesList;
  public CategoryDialogAdapter categoriesAdapter;

  public interface CategoryPickerListener {
    /**
     * This dialog's code never calls it; selections go straight to AddOperationActivity's view
     * model instead.
     */
    void onCategoryDistraction(DialogFragment dialog);
  }

  public CategoryRepository repository;
  public CategoryPickerListener listener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Bundle arguments = mArguments;
    if (arguments == null) {
      throw new IllegalArgumentException("CategoryPickerDialog arguments not provided");
    } else {
      context = requireContext();
      isIncome = arguments.getBoolean("CategoryPickerDialog.ARGUMENT_IS_INCOME");
      // A missing key reads as 0.
      categoryId = arguments.getLong("CategoryPickerDialog.ARGUMENT_CATEGORY");
      repository = new CategoryRepository(getActivity().getApplication());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_category_picker, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    categoriesList = view.findViewById(R.id.categories_list);
    categoriesList.setOnItemClickListener(new CategoryItemClickListener(this));
    Button addCategory = view.findViewById(R.id.button_add_category);
    addCategory.setOnClickListener(new AddCategoryClickListener(this));

  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The dialog is the lifecycle owner, so updates stop once it is destroyed.
    repository.getCategoriesByType(isIncome).observe(this, new CategoriesObserver(this));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 20236 && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        long id = data.getLongExtra("AddCategoryActivity.EXTRA_RETURN_ID", 0);
        // An id of 0, which is also the default when the extra is absent, counts as nothing
        // created and leaves the dialog open.
        if (id != 0) {
          if (listener != null) {
            ((AddOperationActivity) listener).viewModel.categoryIdInput.setValue(id);
          }
          dismissInternal(false, false);
        }
      }
    }
  }
}
