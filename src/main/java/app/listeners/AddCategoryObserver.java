package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import fenvitro.wallet.R;
import fenvitro.wallet.activities.AddCategoryActivity;

import app.category.Category;

/**
 * Fills the category form from the observed value and wires its three buttons.
 */
public final class AddCategoryObserver implements Observer {
   public final AddCategoryActivity activity;

   public AddCategoryObserver(AddCategoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      AddCategoryActivity host = this.activity;
      Category category = (Category)value;
      View cancelButton = host.findViewById(R.id.item_cancel);
      View okButton = host.findViewById(R.id.item_ok);
      View deleteButton = host.findViewById(R.id.item_delete);
      // An operationId of 0 hides the delete button; any other value opens the delete dialog.
      if (host.viewModel.operationId == 0L) {
         deleteButton.setVisibility(8);
      } else {
         deleteButton.setOnClickListener((view) -> {
            host.showDeleteDialog(view);
         });
      }

      cancelButton.setOnClickListener(new CancelClickListener(host));
      okButton.setOnClickListener(new SaveCategoryClickListener(host));
      int color;
      // Without a stored color the first palette color is used.
      if ((color = host.viewModel.categoryId) == 0) {
         color = host.colors[0];
      }

      host.nameInput.setText(host.viewModel.comment);
      EditText nameInput = host.nameInput;
      EditText textSource = host.nameInput;
      // Puts the cursor after the last character, so typing continues the existing text.
      nameInput.setSelection(textSource.getText().length());
      host.nameInput.setTextColor(color);
      // The palette gets the same color the name text uses, so both stay in step.
      host.colorPalette.drawPalette(host.colors, color);
   }
}
