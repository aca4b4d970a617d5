/*
 * Opens SampleConfirmPatternActivity from the pattern preferences screen on click. It is launched
 * for a result under request code 31841, so the host fragment can tell its reply apart from the
 * replies of other launched activities.
 */
package app.settings;

import android.content.Intent;

import androidx.preference.Preference;

import fenvitro.wallet.pattern.SampleConfirmPatternActivity;
import fenvitro.wallet.preferences.PatternPreferenceActivity;

public final class ConfirmPatternClickListener implements Preference.OnPreferenceClickListener {
    public final PatternPreferenceActivity.PatternPreferenceFragment host;

    public ConfirmPatternClickListener(PatternPreferenceActivity.PatternPreferenceFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent confirmPatternActivityIntent = new Intent(host.getActivity(), SampleConfirmPatternActivity.class);
        host.startActivityForResult(confirmPatternActivityIntent, 31841);
        return true;
    }
}
