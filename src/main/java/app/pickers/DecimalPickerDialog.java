/*
 * Dialog around a DecimalInput view that starts at the float given in its arguments and reports
 * the entered value through DecimalListener. DecimalOkListener and DecimalCancelListener handle
 * the two buttons, and both dismiss the dialog. onDetach reports a cancel to any listener still
 * set, so every close, including one after OK, ends with onDecimalCancelled.
 */
package app.pickers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import fenvitro.wallet.R;

import app.widgets.DecimalInput;

public class DecimalPickerDialog extends DialogFragment {

  public DecimalInput decimalInput;

  /**
   * Holds the initial value until the view is built, then the last confirmed number.
   */
  public float value = 0;

  public DecimalListener listener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Bundle arguments = mArguments;
    // The arguments are required here, and a missing key reads as 0.
    value = arguments.getFloat("DecimalPickerDialog.ARGUMENT_INITIAL_VALUE");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The title feature must be requested before the dialog's content is set, which is why it is
    // done while the view is being created.
    mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    decimalInput = new DecimalInput(getActivity());
    decimalInput.setEnteredNumber(value);
    Button okButton = decimalInput.findViewById(R.id.button_ok);
    okButton.setOnClickListener(new DecimalOkListener(this));

    Button cancelButton = decimalInput.findViewById(R.id.button_cancel);
    cancelButton.setOnClickListener(new DecimalCancelListener(this));
    return decimalInput;
  }

  @Override
  public void onDetach() {
    if (listener != null) {
      listener.onDecimalCancelled(this);
    }
    listener = null;
    super.onDetach();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  public interface DecimalListener {
    void onDecimalEntered(DialogFragment fragment, float entered);
    void onDecimalCancelled(DialogFragment fragment);
  }
}
