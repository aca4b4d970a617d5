/*
 * Previews a newly chosen group separator. It swaps the current separator in a sample amount,
 * shows the result in the advanced preferences action bar subtitle, and puts the label of the
 * chosen list entry in the summary.
 */
package app.settings;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.appcompat.app.ActionBar;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.ui.util.MoneyDateViewUtils;
import fenvitro.wallet.R;
import fenvitro.wallet.preferences.AdvancedPreferencesActivity;

public final class GroupSeparatorListener implements Preference.OnPreferenceChangeListener {
    public final AdvancedPreferencesActivity.AdvancedPreferencesFragment host;

    public GroupSeparatorListener(AdvancedPreferencesActivity.AdvancedPreferencesFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        String sampleAmount = MoneyDateViewUtils.formatMoney(host.getActivity(), -1234.56f);
        StringBuilder newAmount = new StringBuilder(sampleAmount);
        Context context = host.getActivity();
        // The current separator is read from the default shared preferences, falling back to the
        // default symbol resource, because the new value is not saved while this listener runs.
        String groupSeparatorSymbol = PreferenceManager.getDefaultSharedPreferences(
                context).getString("group_separator", context.getString(
                R.string.pref_group_separator_symbol_default));
        // Replaces one character at the first occurrence of the current separator. For example, a
        // sample of "-1,234.56" with "," current and " " chosen becomes "-1 234.56".
        newAmount.replace(sampleAmount.indexOf(groupSeparatorSymbol),
                sampleAmount.indexOf(groupSeparatorSymbol) + 1,
                newValue.toString());
        String finalString = newAmount.toString();

        AdvancedPreferencesActivity activity = (AdvancedPreferencesActivity) host.getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null)
            actionBar.setSubtitle(finalString);

        ListPreference listPreference = (ListPreference) preference;
        // The value is stored first so that getEntry returns the label of the new choice for the
        // summary.
        listPreference.setValue(newValue.toString());
        preference.setSummary(listPreference.getEntry());

        return true;
    }
}
