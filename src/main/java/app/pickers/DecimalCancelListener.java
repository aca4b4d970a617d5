/*
 * Cancel button handler: it tells the picker's listener, if any, that input was cancelled, then
 * dismisses the dialog. The picker's onDetach reports the cancel once more.
 */
package app.pickers;

import android.view.View;

public final class DecimalCancelListener implements View.OnClickListener {

  public final DecimalPickerDialog owner;

  public DecimalCancelListener(DecimalPickerDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    DecimalPickerDialog.DecimalListener listener = owner.listener;
    if (listener != null) {
      listener.onDecimalCancelled(owner);
    }
    owner.dismissInternal(false, false);
  }
}
