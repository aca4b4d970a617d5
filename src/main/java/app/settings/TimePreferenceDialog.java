package app.settings;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;

import fenvitro.wallet.preferences.TimePreference;

public class TimePreferenceDialog extends d.r.e_2
{

    public TimePicker timePicker;



    @Override
    public void R0(boolean positiveResult)
    {
        if (positiveResult)
        {
            TimePreference preference = (TimePreference) N0();
            preference.hour = timePicker.getCurrentHour();
            preference.minute = timePicker.getCurrentMinute();

            String time = String.format("%02d", preference.hour) + ":" + String.format("%02d", preference.minute);

            if (preference.a(time))
                preference.C(time);
        }
    }



    @Override
    public void P0(View view)
    {
        super.P0(view);

        boolean is24hFormat = DateFormat.is24HourFormat(q());
        timePicker.setIs24HourView(is24hFormat);

        TimePreference preference = (TimePreference) N0();
        timePicker.setCurrentHour(preference.hour);
        timePicker.setCurrentMinute(preference.minute);
    }



    @Override
    public View Q0(Context context)
    {
        timePicker = new TimePicker(q());
        return timePicker;
    }

}
