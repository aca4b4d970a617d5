/*
 * Dialog preference that holds a time of day as hour and minute fields, parsed from a
 * colon-separated string taken from the stored value or the XML default.
 */
package fenvitro.wallet.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

public class TimePreference extends DialogPreference
{
    public int hour = 0;
    public int minute = 0;
    @Override
    public void onSetInitialValue(boolean restoreValue, Object defaultValue)
    {
        String time;
        if (restoreValue) {
            time = getPersistedString(defaultValue == null ? "00:00" : defaultValue.toString());
        } else {
            time = defaultValue.toString();
        }

        // Splits on ':', so "07:45" gives hour 7 and minute 45. A string without a colon, or with
        // non-digits, throws.
        this.hour = Integer.parseInt(time.split(":")[0]);
        this.minute = Integer.parseInt(time.split(":")[1]);
    }

    public TimePreference(Context ctxt, AttributeSet attrs)
    {
        super(ctxt, attrs);
    }

    @Override
    public Object onGetDefaultValue(TypedArray typedArray, int index) {
        return typedArray.getString(index);
    }
}
