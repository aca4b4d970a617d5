package app.pickers;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import fenvitro.wallet.R;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

  public i.a.a.e_2 date;

  public interface DateSetListener {

    void onDateSet(DialogFragment caller, i.a.a.e_2 date);
  }
  public DateSetListener listener;

  /**
   * Use this factory: onCreateDialog reads date and onDateSet calls listener, both without null
   * checks.
   */
  public static DatePickerFragment newInstance(DateSetListener listener, i.a.a.e_2 date) {
    DatePickerFragment fragment = new DatePickerFragment();
    fragment.listener = listener;
    fragment.date = date;
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final i.a.a.e_2 currentDate = date;

    // Create a new instance of DatePickerDialog and return it; the picker's months are zero-based
    return new DatePickerDialog(getActivity(), R.style.DatePicker, this, currentDate.b_3,
        currentDate.c - 1, currentDate.d);
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int day) {
    // month + 1 undoes the picker's zero-based month, so a picked 0 becomes 1.
    i.a.a.e_2 newDate = i.a.a.e_2.H(year, month + 1, day);
    listener.onDateSet(this, newDate);
  }
}
