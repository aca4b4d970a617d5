package app.pickers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

/**
 * Asks a yes/no question titled by message; only OK reaches the listener.
 */
public class ConfirmDialog extends d.l.b.l {

  public String message;
  public ConfirmListener listener;

  public interface ConfirmListener {

    void onConfirm(ConfirmDialog dialog);
  }

  @Override
  public Dialog K0(Bundle savedInstanceState) {
    // Cancel has no listener, so it only closes the dialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(m());
    builder.setTitle(message)
        .setPositiveButton(android.R.string.ok, new ConfirmClickListener(this))
        .setNegativeButton(android.R.string.cancel, null);
    return builder.create();
  }

  @Override
  public void W() {
    listener = null;
    super.W();
  }
}
