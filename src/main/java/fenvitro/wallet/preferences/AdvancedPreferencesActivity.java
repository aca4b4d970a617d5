/*
 * Settings screen for the currency display options. The activity installs a toolbar as its action
 * bar, then in onPostCreate places an AdvancedPreferencesFragment into content_frame. The fragment
 * inflates R.xml.advanced, shows each currency preference's current value as its summary and
 * attaches change listeners. It also keeps the action-bar subtitle set to a fixed sample amount,
 * -1234.56, formatted with the current settings as a preview. The subtitle is set when the
 * fragment is created and set again after a click on any of four keys.
 */
package fenvitro.wallet.preferences;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.settings.DecimalSeparatorListener;
import app.settings.CurrencySymbolListener;
import app.settings.GroupSeparatorListener;
import app.ui.util.MoneyDateViewUtils;

import fenvitro.wallet.R;

import java.util.ArrayList;
import java.util.List;

public class AdvancedPreferencesActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // Back only finishes and sets no result, unlike the pattern and reminder screens, which
        // report RESULT_OK.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's Up arrow closes the screen the same way Back does, rather than
                // navigating to a parent activity.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflate the layout
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar in onPostCreate returns the action bar set here, so this must run
        // first.
        setSupportActionBar(toolbar);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Get the actionbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setTitle(R.string.settings_extra_currency_options);
        }

        // display the fragment as main content
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace swaps out whatever is in content_frame, so after recreation a fresh fragment
        // takes the place of any restored one.
        fragmentTransaction.replace(R.id.content_frame,
                new AdvancedPreferencesFragment());
        fragmentTransaction.commit();
    }

    public static class AdvancedPreferencesFragment extends PreferenceFragmentCompat {
        /**
         * Supplies the preferences for this fragment.
         *
         * @param savedInstanceState If the fragment is being re-created from a previous saved state, this is the state.
         * @param rootKey            The root key of the preference screen to display, or null.
         */
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.advanced);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // super.onCreate runs onCreatePreferences, so the findPreference lookups below resolve
            // only after this call.
            super.onCreate(savedInstanceState);

            // The cast throws ClassCastException unless getActivity() returns an
            // AdvancedPreferencesActivity.
            AdvancedPreferencesActivity act = (AdvancedPreferencesActivity) getActivity();
            // subtitle
            ActionBar actionBar = act.getSupportActionBar();
            if (actionBar != null) {
                // Previews the current currency format on a fixed negative sample amount,
                // -1234.56.
                actionBar.setSubtitle(
                        MoneyDateViewUtils.formatMoney(getActivity(), -1234.56f)
                );
            }

            // Currency symbol edittext
            EditTextPreference currencySymbolPreference = (EditTextPreference) findPreference("currency_symbol");
            // set summary
            currencySymbolPreference.setSummary(
                    currencySymbolPreference.mText);
            // set listener for summary update
            findPreference("currency_symbol").mOnChangeListener = new CurrencySymbolListener(this);

            // Currency separator
            ListPreference separatorPreference = (ListPreference) findPreference("decimal_separator");
            // getEntry gives the human-readable label for the stored value, not the value itself,
            // and it is null when the stored value matches no entry.
            separatorPreference.setSummary(separatorPreference.getEntry());
            separatorPreference.mOnChangeListener = new DecimalSeparatorListener(this);

            ListPreference groupingPreference = (ListPreference) findPreference("group_separator");
            groupingPreference.setSummary(groupingPreference.getEntry());
            groupingPreference.mOnChangeListener = new GroupSeparatorListener(this);
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {
            // The base call still runs so the default click handling happens, but its return value
            // is discarded.
            super.onPreferenceTreeClick(preference);

            // Only clicks on these four keys refresh the preview subtitle. The list is rebuilt on
            // each click.
            List<String> keys = new ArrayList<String>();
            keys.add("custom_currency");
            keys.add("currency_before");
            keys.add("custom_symbol");
            keys.add("custom_separator");
            // A preference without a key never matches, because the list holds no null.
            if (keys.contains(preference.mKey)) {

                AdvancedPreferencesActivity act = (AdvancedPreferencesActivity) getActivity();
                // subtitle
                ActionBar actionBar = act.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setSubtitle(
                            MoneyDateViewUtils.formatMoney(getActivity(), -1234.56f)
                    );
                }
            }
            // Reports the click as not consumed, whatever super returned.
            return false;
        }
    }

}
