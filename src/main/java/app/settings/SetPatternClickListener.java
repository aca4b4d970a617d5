/*
 * Opens SampleSetPatternActivity from the pattern preferences screen on click. It is launched for
 * a result under request code 11339, which differs from the confirm-pattern code 31841, so the
 * host can tell the two replies apart.
 */
package app.settings;

import android.content.Intent;

import androidx.preference.Preference;

import fenvitro.wallet.pattern.SampleSetPatternActivity;
import fenvitro.wallet.preferences.PatternPreferenceActivity;

public final class SetPatternClickListener implements Preference.OnPreferenceClickListener {
    public final PatternPreferenceActivity.PatternPreferenceFragment host;

    public SetPatternClickListener(PatternPreferenceActivity.PatternPreferenceFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent setPatternActivityIntent = new Intent(host.getActivity(), SampleSetPatternActivity.class);
        host.startActivityForResult(setPatternActivityIntent, 11339);
        return true;
    }
}
