/*
 * Fills the add-category screen whenever the observed value changes. Name, color and categoryId
 * are read from the activity's view model rather than from the emitted Category. It wires the
 * cancel, save and delete buttons, puts the cursor at the end of the name, and redraws the palette
 * with the current color marked.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import fenvitro.wallet.R;
import fenvitro.wallet.activities.AddCategoryActivity;

import app.category.Category;

public final class AddCategoryObserver implements Observer {
   public final AddCategoryActivity activity;

   public AddCategoryObserver(AddCategoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      Category category = (Category)value;
      // Buttons are looked up on each change, and each setOnClickListener replaces any earlier
      // listener rather than adding one.
      View cancelButton = activity.findViewById(R.id.item_cancel);
      View okButton = activity.findViewById(R.id.item_ok);
      View deleteButton = activity.findViewById(R.id.item_delete);
      // A categoryId of 0 hides the delete button; any other value opens the delete dialog.
      if (activity.viewModel.categoryId == 0L) {
         deleteButton.setVisibility(View.GONE);
      } else {
         deleteButton.setOnClickListener((view) -> {
            activity.showDeleteDialog(view);
         });
      }

      cancelButton.setOnClickListener(new CancelClickListener(activity));
      okButton.setOnClickListener(new SaveCategoryClickListener(activity));
      int color;
      // Without a stored color the first palette color is used.
      if ((color = activity.viewModel.color) == 0) {
         color = activity.colors[0];
      }

      activity.nameInput.setText(activity.viewModel.name);
      EditText nameInput = activity.nameInput;
      EditText textSource = activity.nameInput;
      // Moves the cursor to the end of the name so typing continues after it.
      nameInput.setSelection(textSource.getText().length());
      activity.nameInput.setTextColor(color);
      // The palette is redrawn with the current color, so it matches the name's text color.
      activity.colorPalette.drawPalette(activity.colors, color);
   }
}
