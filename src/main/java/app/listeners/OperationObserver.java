/*
 * Copies an emitted Operation into the operation screen's view model, then redisplays the date,
 * the comment and the rest of the UI. With null, the current view-model values are only shown
 * again.
 */
package app.listeners;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import fenvitro.wallet.activities.AddOperationActivity;

import app.category.Operation;
import app.forms.OperationDetailViewModel;
import app.ui.util.MoneyDateViewUtils;

import org.threeten.bp.format.FormatStyle;

public final class OperationObserver implements Observer {
   public final AddOperationActivity activity;

   public OperationObserver(AddOperationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      Operation operation = (Operation)value;
      if (operation != null) {
         OperationDetailViewModel viewModel = activity.viewModel;
         viewModel.operationId = operation.id;
         boolean isIncome;
         // Compared before overwriting so a type change is still detectable.
         boolean typeChanged = (isIncome = operation.isIncome) != activity.viewModel.isIncome;
         viewModel.isIncome = isIncome;
         // A changed type clears the selected category.
         if (typeChanged) {
            activity.viewModel.categoryIdInput.setValue(0L);
         }

         viewModel.date = operation.date;
         viewModel.value = operation.value;
         viewModel.comment = operation.comment;
         long categoryId = operation.categoryId;
         // Set after the possible reset to 0, so the operation's own category ends up selected.
         viewModel.categoryIdInput.setValue(categoryId);
      }

      activity.dateButton.setText(MoneyDateViewUtils.formatDate(activity, activity.viewModel.date, FormatStyle.LONG));
      activity.commentInput.setText(activity.viewModel.comment);
      EditText commentInput = activity.commentInput;
      EditText textSource = activity.commentInput;
      // Puts the cursor at the end of the comment.
      commentInput.setSelection(textSource.getText().length());
      activity.updateUi();
   }
}
