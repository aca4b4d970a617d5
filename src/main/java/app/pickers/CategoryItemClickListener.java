/*
 * Applies the tapped category: it writes the row id into the host AddOperationActivity's
 * categoryIdInput and then dismisses the dialog whether or not a listener is set. The cast means
 * the listener must be an AddOperationActivity.
 */
package app.pickers;

import android.view.View;
import android.widget.AdapterView;

import fenvitro.wallet.activities.AddOperationActivity;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {

  public final CategoryPickerDialog owner;

  public CategoryItemClickListener(CategoryPickerDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    CategoryPickerDialog.CategoryPickerListener listener = owner.listener;
    if (listener != null) {
      ((AddOperationActivity) listener).viewModel.categoryIdInput.setValue(id);
    }
    owner.dismissInternal(false, false);
  }
}
