/*
 * Reacts to the income/expense switch: stores its state in the view model, resets the category id
 * to 0 only when the type really changes, then refreshes the UI.
 */
package app.listeners;

import android.widget.CompoundButton;

import fenvitro.wallet.activities.AddOperationActivity;

import app.forms.OperationDetailViewModel;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final AddOperationActivity activity;

   public CheckedChangeListener(AddOperationActivity activity) {
      this.activity = activity;
   }

   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      OperationDetailViewModel viewModel = activity.viewModel;
      // Reads the switch itself rather than the isChecked argument.
      boolean checked = activity.typeSwitch.isChecked();
      boolean changed = false;
      // The change must be detected before isIncome is overwritten below.
      if (checked != viewModel.isIncome) {
         changed = true;
      }

      viewModel.isIncome = checked;
      // Switching the type clears the selected category.
      if (changed) {
         viewModel.categoryIdInput.setValue(0L);
      }

      activity.updateUi();
   }
}
