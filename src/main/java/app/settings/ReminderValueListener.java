/*
 * Stores a newly chosen reminder time on the reminder fragment as text, shows it as the summary,
 * and reschedules the alarm.
 */
package app.settings;

import androidx.preference.Preference;

import fenvitro.wallet.preferences.ReminderPreferenceActivity;

public final class ReminderValueListener implements Preference.OnPreferenceChangeListener {
    public final ReminderPreferenceActivity.ReminderPreferenceFragment host;

    public ReminderValueListener(ReminderPreferenceActivity.ReminderPreferenceFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        host.reminderTime = newValue.toString();
        preference.setSummary(newValue.toString());
        // This runs last so the fragment already holds the new time when scheduleAlarm is called.
        host.scheduleAlarm();
        return true;
    }
}
