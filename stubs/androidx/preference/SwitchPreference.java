// Stand-in for androidx.preference.SwitchPreference (AndroidX preference library): a stored on/off row.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class SwitchPreference extends Preference {
    /** The checked state. */
    public boolean mChecked;

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        setChecked(restoreValue ? getSharedPreferences().getBoolean(mKey, mChecked) : (Boolean) defaultValue);
    }

    @Override
    protected void onClick() {
        boolean newValue = !mChecked;
        if (callChangeListener(newValue))
            setChecked(newValue);
    }

    /**
     * Writes and notifies even for an unchanged value and never tells dependents; androidx does
     * both only on a change.
     */
    public void setChecked(boolean checked) {
        mChecked = checked;
        if (mKey != null)
            getSharedPreferences().edit().putBoolean(mKey, checked).apply();
        notifyChanged();
    }

    @Override
    protected boolean disablesDependents() {
        return !mChecked;
    }
}
