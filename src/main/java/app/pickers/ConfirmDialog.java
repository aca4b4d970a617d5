/*
 * Builds an alert from the message field and routes OK through ConfirmClickListener, while cancel
 * just closes the dialog.
 */
package app.pickers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Asks a yes/no question titled by message; only OK reaches the listener.
 */
public class ConfirmDialog extends DialogFragment {

  /**
   * The message and listener are set directly by the caller before the dialog is shown, not read
   * from arguments.
   */
  public String message;
  public ConfirmListener listener;

  public interface ConfirmListener {

    void onConfirm(ConfirmDialog dialog);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(message)
        .setPositiveButton(android.R.string.ok, new ConfirmClickListener(this))
        .setNegativeButton(android.R.string.cancel, null);
    return builder.create();
  }

  @Override
  public void onDetach() {
    // Clearing the listener on detach leaves the dialog with no reference to its host.
    listener = null;
    super.onDetach();
  }
}
