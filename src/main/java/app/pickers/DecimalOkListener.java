/*
 * OK button handler: it stores the number shown in DecimalInput as the dialog's value, passes it
 * to the listener, and dismisses the dialog. The later onDetach then also reports a cancel.
 */
package app.pickers;

import android.view.View;

public final class DecimalOkListener implements View.OnClickListener {

  public final DecimalPickerDialog owner;

  public DecimalOkListener(DecimalPickerDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    owner.value = owner.decimalInput.getEnteredNumber();
    DecimalPickerDialog.DecimalListener listener = owner.listener;
    if (listener != null) {
      listener.onDecimalEntered(owner, owner.value);
    }
    owner.dismissInternal(false, false);
  }
}
