/*
 * Previews a newly chosen decimal separator. A sample amount using the new separator is placed in
 * the advanced preferences action bar subtitle, and the label of the chosen list entry becomes the
 * summary.
 */
package app.settings;

import androidx.appcompat.app.ActionBar;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.ui.util.MoneyDateViewUtils;
import fenvitro.wallet.preferences.AdvancedPreferencesActivity;

public final class DecimalSeparatorListener implements Preference.OnPreferenceChangeListener {
    public final AdvancedPreferencesActivity.AdvancedPreferencesFragment host;

    public DecimalSeparatorListener(AdvancedPreferencesActivity.AdvancedPreferencesFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        String sampleAmount = MoneyDateViewUtils.formatMoney(host.getActivity(), -1234.56f);
        StringBuilder newAmount = new StringBuilder(sampleAmount);
        // The last occurrence is taken because the decimal part follows any group separators. For
        // example, a sample of "-1,234.56" with "." current and "," chosen becomes "-1,234,56". If
        // the current separator is not found, the sample is shown unchanged.
        int index = sampleAmount.lastIndexOf(MoneyDateViewUtils.getDecimalSeparator(host.getActivity()));
        if (index >= 0)
            newAmount.replace(index, index+1, newValue.toString());
        String finalString = newAmount.toString();

        AdvancedPreferencesActivity activity = (AdvancedPreferencesActivity) host.getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null)
            actionBar.setSubtitle(finalString);

        ListPreference listPreference = (ListPreference) preference;
        // The value is stored first so that getEntry on the next line returns the label of the new
        // choice, not the old one.
        listPreference.setValue(newValue.toString());
        preference.setSummary(listPreference.getEntry());

        return true;
    }
}
