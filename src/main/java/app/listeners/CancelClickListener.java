/*
 * Closes the add-category screen without saving by finishing its activity.
 */
package app.listeners;

import android.view.View;

import fenvitro.wallet.activities.AddCategoryActivity;

public final class CancelClickListener implements View.OnClickListener {
   public final AddCategoryActivity activity;

   public CancelClickListener(AddCategoryActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.finish();
   }
}
