// Stand-in for androidx.preference.EditTextPreference (AndroidX preference library): a stored text.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class EditTextPreference extends DialogPreference {
    /** The current text. */
    public String U;

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object u(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void A(boolean restoreValue, Object defaultValue) {
        setText(restoreValue ? g(U) : (String) defaultValue);
    }

    public void setText(String text) {
        U = text;
        C(text);
        m();
    }
}
