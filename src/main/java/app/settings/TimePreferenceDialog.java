/*
 * Shows a TimePicker for a TimePreference and saves the chosen time as an HH:mm string. The base
 * class calls onCreateDialogView, which builds the picker, before onBindDialogView loads the
 * preference's hour and minute into it; onDialogClosed writes the picker values back only when the
 * dialog is confirmed.
 */
package app.settings;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;

import androidx.preference.PreferenceDialogFragmentCompat;

import fenvitro.wallet.preferences.TimePreference;

public class TimePreferenceDialog extends PreferenceDialogFragmentCompat
{

    public TimePicker timePicker;



    @Override
    public void onDialogClosed(boolean positiveResult)
    {
        if (positiveResult)
        {
            TimePreference preference = (TimePreference) getPreference();
            preference.hour = timePicker.getCurrentHour();
            preference.minute = timePicker.getCurrentMinute();

            // Zero-padded, so hour 7 and minute 5 give 07:05. If the change listener vetoes,
            // nothing is persisted, though hour and minute on the preference are already updated.
            String time = String.format("%02d", preference.hour) + ":" + String.format("%02d", preference.minute);

            if (preference.callChangeListener(time))
                preference.persistString(time);
        }
    }



    @Override
    public void onBindDialogView(View view)
    {
        super.onBindDialogView(view);

        // Follows the device's 12 or 24 hour setting for display only; the stored string always
        // uses the 0 to 23 hour.
        boolean is24hFormat = DateFormat.is24HourFormat(requireContext());
        timePicker.setIs24HourView(is24hFormat);

        TimePreference preference = (TimePreference) getPreference();
        timePicker.setCurrentHour(preference.hour);
        timePicker.setCurrentMinute(preference.minute);
    }



    @Override
    public View onCreateDialogView(Context context)
    {
        timePicker = new TimePicker(requireContext());
        return timePicker;
    }

}
