// Stand-in for androidx.preference.Preference (AndroidX preference library, not served as a jar):
// one settings row with its key, title, summary, listeners and value in the default SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import java.util.Arrays;

public class Preference {
    private static final int[] ATTRS = sorted(android.R.attr.key, android.R.attr.title,
            android.R.attr.summary, android.R.attr.defaultValue, android.R.attr.dependency,
            android.R.attr.enabled);

    public Context b_3;
    /** The key. */
    public String m;
    public OnPreferenceClickListener g;
    public OnPreferenceChangeListener f;
    /** Whether a disabled row is drawn disabled. */
    public boolean E = true;
    d.r.j manager;
    private CharSequence title;
    private CharSequence summary;
    private boolean enabled;
    private String dependency;
    private Object defaultValue;
    private Intent intent;

    public Preference(Context context, AttributeSet attrs) {
        b_3 = context;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        m = a.getString(index(ATTRS, android.R.attr.key));
        title = a.getText(index(ATTRS, android.R.attr.title));
        summary = a.getText(index(ATTRS, android.R.attr.summary));
        dependency = a.getString(index(ATTRS, android.R.attr.dependency));
        enabled = a.getBoolean(index(ATTRS, android.R.attr.enabled), true);
        if (a.hasValue(index(ATTRS, android.R.attr.defaultValue)))
            defaultValue = u(a, index(ATTRS, android.R.attr.defaultValue));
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

    public void G(CharSequence summary) {
        this.summary = summary;
        m();
    }

    public void setSummary(CharSequence summary) {
        G(summary);
    }

    /** setEnabled. */
    public void D(boolean enabled) {
        this.enabled = enabled;
        m();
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

    /** notifyChanged: the rows are drawn again. */
    public void m() {
        if (manager != null)
            manager.refresh();
    }

    /** callChangeListener. */
    public boolean a(Object newValue) {
        return f == null || f.onPreferenceChange(this, newValue);
    }

    public SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(b_3);
    }

    /** persistString. */
    public boolean C(String value) {
        if (m == null)
            return false;
        getSharedPreferences().edit().putString(m, value).apply();
        return true;
    }

    /** getPersistedString. */
    public String g(String defaultReturnValue) {
        return m == null ? defaultReturnValue : getSharedPreferences().getString(m, defaultReturnValue);
    }

    /** onSetInitialValue. */
    protected void A(boolean restoreValue, Object defaultValue) {
    }

    /** onGetDefaultValue. */
    protected Object u(TypedArray a, int index) {
        return null;
    }

    /** Joins the preference to its manager and hands it the stored or the default value. */
    public void attach(d.r.j manager) {
        this.manager = manager;
        if (m != null && getSharedPreferences().contains(m))
            A(true, null);
        else if (defaultValue != null)
            A(false, defaultValue);
    }

    protected void onClick() {
    }

    public void performClick() {
        if (!isEnabled())
            return;
        onClick();
        if (g != null && g.onPreferenceClick(this))
            return;
        if (manager != null && manager.i != null && manager.i.f(this))
            return;
        if (intent != null)
            b_3.startActivity(intent);
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }
}
