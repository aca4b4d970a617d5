/*
 * Settings screen for the unlock pattern. The activity sets up a toolbar, shows a
 * PatternPreferenceFragment in onPostCreate, and reports RESULT_OK to its caller when closed by
 * Back or Up. The fragment reads pattern_hash from the default shared preferences to decide which
 * of set_pattern and clear_pattern is enabled, and attaches click listeners to both. On OK results
 * for two request codes it refreshes that state, and for one of them it first clears the stored
 * pattern.
 */
package fenvitro.wallet.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.settings.ConfirmPatternClickListener;
import app.settings.SetPatternClickListener;

import fenvitro.wallet.R;

public class PatternPreferenceActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // setResult must come before finish for the caller to receive it; Back and Up both return
        // RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(Activity.RESULT_OK);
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
            actionBar.setTitle(R.string.screen_lock_pattern);
        }

        // display the fragment as main content
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame,
                new PatternPreferenceFragment());
        fragmentTransaction.commit();
    }

    public static class PatternPreferenceFragment extends PreferenceFragmentCompat {

        /**
         * Both are looked up in onCreate and dereferenced by updatePatternPreferences, so that
         * method must not run before onCreate.
         */
        public Preference setPatternPreference, clearPatternPreference;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // super.onCreate inflates R.xml.pattern through onCreatePreferences, so both lookups
            // below resolve only after it.
            super.onCreate(savedInstanceState);

            setPatternPreference = findPreference("set_pattern");
            clearPatternPreference = findPreference("clear_pattern");

            setPatternPreference.mOnClickListener = new SetPatternClickListener(this);
            clearPatternPreference.mOnClickListener = new ConfirmPatternClickListener(this);

            // Sets the initial summary and enabled state from whatever pattern is already stored.
            updatePatternPreferences();
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.pattern);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 11339:
                    // A result other than OK leaves the preferences unchanged.
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    updatePatternPreferences();
                    break;
                // On RESULT_OK this request clears the stored pattern by writing an empty string,
                // which updatePatternPreferences treats as no pattern.
                case 31841:
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    SharedPreferences preferences = PreferenceManager
                            .getDefaultSharedPreferences(getActivity());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("pattern_hash", "");
                    // apply writes to disk asynchronously but updates the in-memory preferences at
                    // once, so the refresh on the next line already sees the empty value.
                    editor.apply();
                    updatePatternPreferences();
                    break;
            }
        }

        public void updatePatternPreferences() {
            Context context = getActivity();
            SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
            // A missing key and an empty string both count as no pattern.
            boolean patternSet = !preferences.getString("pattern_hash", "")
                    .equals("");
            if (patternSet) {
                setPatternPreference.setSummary(
                        setPatternPreference.mContext.getString(
                                R.string.enabled));
                // While a pattern is stored, set_pattern is disabled, so a pattern must be cleared
                // before a new one can be set.
                setPatternPreference.setEnabled(false);
            } else {
                setPatternPreference.setSummary(
                        setPatternPreference.mContext.getString(
                                R.string.disabled));

                setPatternPreference.setEnabled(true);
            }
            clearPatternPreference.setEnabled(patternSet);
            // update the flag and notify the preference only when it changes
            boolean patternNotSet = !patternSet;
            // mShouldDisableView ends up true exactly when no pattern is stored, matching the
            // disabled state set just above.
            if (clearPatternPreference.mShouldDisableView != patternNotSet) {
                clearPatternPreference.mShouldDisableView = patternNotSet;
                clearPatternPreference.notifyChanged();
            }
        }
    }
}
