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
      AddOperationActivity host = this.activity;
      Operation operation = (Operation)value;
      if (operation != null) {
         OperationDetailViewModel viewModel = host.viewModel;
         viewModel.operationId = operation.id;
         boolean isIncome;
         // Must compare against the old isIncome, so it comes before the assignment below.
         boolean typeChanged = (isIncome = operation.isIncome) != host.viewModel.isIncome;
         viewModel.isIncome = isIncome;
         // A changed type clears the selected category.
         if (typeChanged) {
            // The 0 is passed before the operation's own categoryId.
            host.viewModel.operationIdInput.setValue(0L);
         }

         viewModel = host.viewModel;
         viewModel.date = operation.date;
         viewModel.value = operation.value;
         viewModel.comment = operation.comment;
         long categoryId = operation.categoryId;
         viewModel.operationIdInput.setValue(categoryId);
      }

      // A null operation still redraws date and comment from the current view model.
      host.dateButton.setText(MoneyDateViewUtils.formatDate(host, host.viewModel.date, FormatStyle.LONG));
      host.commentInput.setText(host.viewModel.comment);
      EditText commentInput = host.commentInput;
      EditText textSource = host.commentInput;
      // Cursor goes after the last character of the comment.
      commentInput.setSelection(textSource.getText().length());
      host.updateUi();
   }
}
