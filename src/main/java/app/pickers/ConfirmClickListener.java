/*
 * Forwards the OK press to the owning ConfirmDialog's listener, which is called without a null
 * check and so must be set.
 */
package app.pickers;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

  public final ConfirmDialog owner;

  public ConfirmClickListener(ConfirmDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    owner.listener.onConfirm(owner);
  }
}
