// Stand-in for androidx.preference.Preference (AndroidX preference library, not served as a jar):
// one settings row with its key, title, summary, listeners and value in the default SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Arrays;

public class Preference {
    /**
     * Only the android: forms of these attributes are read, so app:key, app:title and the like are
     * ignored here; AndroidX reads both forms.
     */
    private static final int[] ATTRS = sorted(android.R.attr.key, android.R.attr.title,
            android.R.attr.summary, android.R.attr.defaultValue, android.R.attr.dependency,
            android.R.attr.enabled);

    public Context mContext;
    /** The key. */
    public String mKey;
    public OnPreferenceClickListener mOnClickListener;
    public OnPreferenceChangeListener mOnChangeListener;
    /** Whether a disabled row is drawn disabled. */
    public boolean mShouldDisableView = true;
    PreferenceManager manager;
    private CharSequence title;
    private CharSequence summary;
    private boolean enabled;
    private String dependency;
    private Object defaultValue;
    private Intent intent;

    public Preference(Context context, AttributeSet attrs) {
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mKey = a.getString(index(ATTRS, android.R.attr.key));
        title = a.getText(index(ATTRS, android.R.attr.title));
        summary = a.getText(index(ATTRS, android.R.attr.summary));
        dependency = a.getString(index(ATTRS, android.R.attr.dependency));
        enabled = a.getBoolean(index(ATTRS, android.R.attr.enabled), true);
        if (a.hasValue(index(ATTRS, android.R.attr.defaultValue)))
            defaultValue = onGetDefaultValue(a, index(ATTRS, android.R.attr.defaultValue));
        a.recycle();
    }

    static int[] sorted(int... attrs) {
        Arrays.sort(attrs);
        return attrs;
    }

    static int index(int[] attrs, int attr) {
        return Arrays.binarySearch(attrs, attr);
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSummary() {
        return summary;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        notifyChanged();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyChanged();
    }

    /** Enabled by itself and by the preference named in android:dependency. */
    public boolean isEnabled() {
        Preference parent = dependency == null || manager == null ? null : manager.find(dependency);
        return enabled && (parent == null || parent.isEnabled() && !parent.disablesDependents());
    }

    protected boolean disablesDependents() {
        return false;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /** The rows are drawn again. */
    public void notifyChanged() {
        if (manager != null)
            manager.refresh();
    }

    public boolean callChangeListener(Object newValue) {
        return mOnChangeListener == null || mOnChangeListener.onPreferenceChange(this, newValue);
    }

    /**
     * This always gives the default SharedPreferences, even before attach; AndroidX returns null
     * while the preference has no manager.
     */
    public SharedPreferences getSharedPreferences() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /**
     * This writes whenever a key is set, ignoring android:persistent and attachment; AndroidX
     * writes only for a persistent, attached preference and skips a value equal to the stored one.
     */
    public boolean persistString(String value) {
        if (mKey == null)
            return false;
        getSharedPreferences().edit().putString(mKey, value).apply();
        return true;
    }

    public String getPersistedString(String defaultReturnValue) {
        return mKey == null ? defaultReturnValue : getSharedPreferences().getString(mKey, defaultReturnValue);
    }

    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
    }

    protected Object onGetDefaultValue(TypedArray a, int index) {
        return null;
    }

    /** Joins the preference to its manager and hands it the stored or the default value. */
    public void attach(PreferenceManager manager) {
        this.manager = manager;
        if (mKey != null && getSharedPreferences().contains(mKey))
            onSetInitialValue(true, null);
        else if (defaultValue != null)
            onSetInitialValue(false, defaultValue);
    }

    protected void onClick() {
    }

    public void performClick() {
        if (!isEnabled())
            return;
        onClick();
        if (mOnClickListener != null && mOnClickListener.onPreferenceClick(this))
            return;
        if (manager != null && manager.mOnPreferenceTreeClickListener != null
                && manager.mOnPreferenceTreeClickListener.onPreferenceTreeClick(this))
            return;
        if (intent != null)
            mContext.startActivity(intent);
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }
}
