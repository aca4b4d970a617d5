// Stand-in for androidx.preference.SwitchPreference (AndroidX preference library): a stored on/off row.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class SwitchPreference extends Preference {
    /** The checked state. */
    public boolean O;

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object u(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    protected void A(boolean restoreValue, Object defaultValue) {
        setChecked(restoreValue ? getSharedPreferences().getBoolean(m, O) : (Boolean) defaultValue);
    }

    @Override
    protected void onClick() {
        boolean newValue = !O;
        if (a(newValue))
            setChecked(newValue);
    }

    public void setChecked(boolean checked) {
        O = checked;
        if (m != null)
            getSharedPreferences().edit().putBoolean(m, checked).apply();
        m();
    }

    @Override
    protected boolean disablesDependents() {
        return !O;
    }
}
