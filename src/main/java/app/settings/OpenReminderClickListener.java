/*
 * Opens ReminderPreferenceActivity from the settings screen on click. The host SettingsFragment
 * launches it for a result under request code 19672.
 */
package app.settings;

import android.content.Intent;

import androidx.preference.Preference;

import fenvitro.wallet.preferences.ReminderPreferenceActivity;

public final class OpenReminderClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment host;

    public OpenReminderClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent setReminderActivityIntent = new Intent(host.getActivity(), ReminderPreferenceActivity.class);
        host.startActivityForResult(setReminderActivityIntent, 19672);
        // Returning true reports the click as handled.
        return true;
    }
}
