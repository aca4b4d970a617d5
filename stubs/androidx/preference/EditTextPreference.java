// Stand-in for androidx.preference.EditTextPreference (AndroidX preference library): a stored text.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class EditTextPreference extends DialogPreference {
    /** The current text. */
    public String mText;

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        setText(restoreValue ? getPersistedString(mText) : (String) defaultValue);
    }

    /**
     * An empty text leaves dependents enabled here; in AndroidX an empty EditTextPreference
     * disables them.
     */
    public void setText(String text) {
        mText = text;
        persistString(text);
        notifyChanged();
    }
}
