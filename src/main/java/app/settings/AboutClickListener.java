/*
 * Opens the about dialog when a settings preference is clicked. It shows a new AboutFragment
 * through the host fragment's fragment manager.
 */
package app.settings;

import androidx.preference.Preference;

import app.pickers.AboutFragment;

public final class AboutClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment host;

    public AboutClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        AboutFragment about = new AboutFragment();
        about.show(host.mFragmentManager, "SettingsFragment.ABOUT_FRAGMENT_TAG");
        // Returning true reports the click as handled.
        return true;
    }
}
