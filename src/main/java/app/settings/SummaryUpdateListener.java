/*
 * A shared listener with no state that accepts every change and shows the new value's text as the
 * preference summary.
 */
package app.settings;

import androidx.preference.Preference;

public final class SummaryUpdateListener implements Preference.OnPreferenceChangeListener {
    public static final SummaryUpdateListener INSTANCE = new SummaryUpdateListener();

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        preference.setSummary(newValue.toString());
        return true;
    }
}
