/*
 * Keeps the reminder fragment's enabled flag in step with the reminder switch, and calls
 * scheduleAlarm whenever the switch is flipped.
 */
package app.settings;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import fenvitro.wallet.preferences.ReminderPreferenceActivity;

public final class ReminderToggleListener implements Preference.OnPreferenceChangeListener {
    public final ReminderPreferenceActivity.ReminderPreferenceFragment host;

    public ReminderToggleListener(ReminderPreferenceActivity.ReminderPreferenceFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        SwitchPreference reminderPreference = (SwitchPreference) preference;
        // the switch still holds its old state here
        host.reminderEnabled = !reminderPreference.mChecked;
        // The flag is updated before this call, so a switch that was off has already set
        // reminderEnabled to true.
        host.scheduleAlarm();
        return true;
    }
}
