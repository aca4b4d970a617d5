package app.pickers;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import fenvitro.wallet.R;

import org.threeten.bp.LocalDate;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

  public LocalDate date;

  public interface DateSetListener {

    void onDateSet(DialogFragment caller, LocalDate date);
  }
  public DateSetListener listener;

  /**
   * Use this factory: onCreateDialog reads date and onDateSet calls listener, both without null
   * checks.
   */
  public static DatePickerFragment newInstance(DateSetListener listener, LocalDate date) {
    DatePickerFragment fragment = new DatePickerFragment();
    fragment.listener = listener;
    fragment.date = date;
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    // Create a new instance of DatePickerDialog and return it; the picker's months are zero-based
    return new DatePickerDialog(getActivity(), R.style.DatePicker, this, date.getYear(),
        date.getMonthValue() - 1, date.getDayOfMonth());
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int day) {
    // month + 1 undoes the picker's zero-based month, so a picked 0 becomes 1.
    LocalDate newDate = LocalDate.of(year, month + 1, day);
    listener.onDateSet(this, newDate);
  }
}
