package app.listeners;

import fenvitro.wallet.activities.AddOperationActivity;

import app.category.OperationRepository;

/**
 * Keeps the activity and messageId given at creation; both fields are final.
 */
public final class OperationInsertCallback implements OperationRepository.InsertCallback {
   public final AddOperationActivity activity;
   public final int messageId;

   public OperationInsertCallback(AddOperationActivity activity, int messageId) {
      this.activity = activity;
      this.messageId = messageId;
   }
}
