package app.listeners;

import fenvitro.wallet.activities.AddOperationActivity;

import app.category.OperationRepository;

/**
 * Keeps the activity and position given at creation; both fields are final.
 */
public final class SpinnerSelectionListener implements OperationRepository.InsertCallback {
   public final AddOperationActivity activity;
   public final int position;

   public SpinnerSelectionListener(AddOperationActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }
}
