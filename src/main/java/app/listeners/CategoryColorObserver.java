/*
 * Shows the chosen category's name on the operation screen's category button and paints the button
 * in its color. A null value leaves the button as it was.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import fenvitro.wallet.activities.AddOperationActivity;

import app.category.Category;

public final class CategoryColorObserver implements Observer {
   public final AddOperationActivity activity;

   public CategoryColorObserver(AddOperationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      Category category = (Category)value;
      if (category != null) {
         activity.categoryButton.setText(category.name);
         activity.categoryButton.setBackgroundColor(category.color);
      }

   }
}
