/*
 * Checks a new currency symbol typed in the advanced preferences and previews it. A symbol is
 * refused if it is empty, longer than three characters, or contains any value from the decimal or
 * group separator arrays. Otherwise a sample amount using the new symbol goes into the action bar
 * subtitle, and the preference summary is updated.
 */
package app.settings;

import androidx.appcompat.app.ActionBar;
import androidx.preference.Preference;

import app.ui.util.MoneyDateViewUtils;
import fenvitro.wallet.R;
import fenvitro.wallet.preferences.AdvancedPreferencesActivity;

public final class CurrencySymbolListener implements Preference.OnPreferenceChangeListener {
    public final AdvancedPreferencesActivity.AdvancedPreferencesFragment host;

    public CurrencySymbolListener(AdvancedPreferencesActivity.AdvancedPreferencesFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        String newSymbol = newValue.toString();
        // Returning false rejects the change, so the saved symbol stays as it was. For example,
        // "EUR" passes the length check but "EURO" fails it.
        if (newSymbol.isEmpty() || newSymbol.length() > 3)
            return false;

        // the symbol must not contain any decimal or group separator
        String[] decimalSeparators = host.getResources().getStringArray(R.array.decimalSeparatorValues);
        for (String separator : decimalSeparators) {
            if (newSymbol.contains(separator))
                return false;
        }
        String[] groupSeparators = host.getResources().getStringArray(R.array.groupSeparatorValues);
        for (String separator : groupSeparators) {
            if (newSymbol.contains(separator))
                return false;
        }
        // Formats -1234.56 with the current settings, then swaps the symbol now in use for the new
        // one. The new value is not saved yet while this listener runs.
        String newAmount = MoneyDateViewUtils.formatMoney(host.getActivity(), -1234.56f);
        String currencySymbol = MoneyDateViewUtils.getCurrencySymbol(host.getActivity());
        newAmount = newAmount.replace(currencySymbol, newSymbol);

        AdvancedPreferencesActivity activity = (AdvancedPreferencesActivity) host.getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null)
            actionBar.setSubtitle(newAmount);

        preference.setSummary(newSymbol);
        return true;
    }
}
