package app.listeners;

import android.view.View;
import android.widget.Toast;

import fenvitro.wallet.activities.AddCategoryActivity;

import app.errors.InvalidInputException;

public final class SaveCategoryClickListener implements View.OnClickListener {
   public final AddCategoryActivity activity;

   public SaveCategoryClickListener(AddCategoryActivity activity) {
      this.activity = activity;
   }

   /**
    * An update finishes here when save returns normally; a new category finishes in its insert
    * callback, once its id is the result. An InvalidInputException keeps the screen open and shows
    * its message as a short toast.
    */
   public final void onClick(View view) {
      try {
         this.activity.save();
         if (this.activity.viewModel.categoryId != 0) {
            this.activity.finish();
         }
      } catch (InvalidInputException e) {
         Toast.makeText(this.activity.context, e.getMessage(), Toast.LENGTH_SHORT).show();
      }

   }
}
