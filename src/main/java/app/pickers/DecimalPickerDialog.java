package app.pickers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import fenvitro.wallet.R;

import app.widgets.DecimalInput;

/**
 * Edits one float and reports either the entered value or a cancel to the listener.
 */
public class DecimalPickerDialog extends d.l.b.l {

  public DecimalInput decimalInput;

  public float value = 0;

  public DecimalListener listener;

  @Override
  public void R(Bundle savedInstanceState) {
    super.R(savedInstanceState);

    final Bundle arguments = h_4;
    // The arguments must be supplied; a missing initial value reads as 0.
    value = arguments.getFloat("DecimalPickerDialog.ARGUMENT_INITIAL_VALUE");
  }

  @Override
  public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A window feature must be requested before any content is added to the window.
    i0.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    decimalInput = new DecimalInput(m());
    decimalInput.setEnteredNumber(value);
    Button okButton = decimalInput.findViewById(R.id.button_ok);
    okButton.setOnClickListener(new DecimalOkListener(this));

    Button cancelButton = decimalInput.findViewById(R.id.button_cancel);
    cancelButton.setOnClickListener(new DecimalCancelListener(this));
    return decimalInput;
  }

  @Override
  public void W() {
    // The listener hears a cancel here even after OK, so its cancel handler must tolerate that.
    if (listener != null) {
      listener.onDecimalCancelled(this);
    }
    listener = null;
    super.W();
  }

  @Override
  public void h0(Bundle outState) {
    super.h0(outState);
  }

  public interface DecimalListener {
    void onDecimalEntered(d.l.b.l fragment, float entered);
    void onDecimalCancelled(d.l.b.l fragment);
  }
}
