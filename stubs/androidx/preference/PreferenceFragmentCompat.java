// Stand-in for androidx.preference.PreferenceFragmentCompat (AndroidX preference library): inflates
// the subclass's preference XML and shows the rows (title, summary, switch) as a list of framework
// widgets; a row tap runs the preference's click.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentCompat extends Fragment {
    /** The preference manager. */
    public PreferenceManager mPreferenceManager;
    private LinearLayout rowsView;

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    public void addPreferencesFromResource(int xmlRes) {
        mPreferenceManager.inflate(xmlRes);
    }

    public Preference findPreference(String key) {
        return mPreferenceManager.find(key);
    }

    public boolean onPreferenceTreeClick(Preference preference) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceManager = new PreferenceManager(requireContext());
        mPreferenceManager.host = this;
        // rootKey is always null here; AndroidX passes the root key taken from the fragment's
        // arguments.
        onCreatePreferences(savedInstanceState, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // These listeners are never cleared, since there is no onStop; AndroidX sets both back to
        // null in onStop, so stopped fragments stop getting clicks and dialog requests.
        mPreferenceManager.mOnPreferenceTreeClickListener = this;
        mPreferenceManager.mOnDisplayPreferenceDialogListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ScrollView scroll = new ScrollView(context);
        rowsView = new LinearLayout(context);
        rowsView.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rowsView);
        float dp = context.getResources().getDisplayMetrics().density;
        TypedValue background = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true);
        // Rows are built once, from the preferences present now; preferences inflated later get no
        // row here, whereas AndroidX rebuilds its list when the screen changes.
        for (Preference preference : mPreferenceManager.preferences) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinimumHeight((int) (56 * dp));
            row.setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), (int) (8 * dp));
            row.setBackgroundResource(background.resourceId);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            title.setTextSize(16);
            TextView summary = new TextView(context);
            summary.setTextSize(14);
            texts.addView(title);
            texts.addView(summary);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (preference instanceof SwitchPreference) {
                Switch toggle = new Switch(context);
                toggle.setClickable(false);
                toggle.setFocusable(false);
                row.addView(toggle);
            }
            row.setOnClickListener(v -> preference.performClick());
            rowsView.addView(row);
        }
        bindRows();
        return scroll;
    }

    void bindRows() {
        for (int i = 0; rowsView != null && i < rowsView.getChildCount(); i++) {
            Preference preference = mPreferenceManager.preferences.get(i);
            ViewGroup row = (ViewGroup) rowsView.getChildAt(i);
            ViewGroup texts = (ViewGroup) row.getChildAt(0);
            ((TextView) texts.getChildAt(0)).setText(preference.getTitle());
            TextView summary = (TextView) texts.getChildAt(1);
            summary.setText(preference.getSummary());
            summary.setVisibility(preference.getSummary() == null || preference.getSummary().length() == 0 ? View.GONE : View.VISIBLE);
            if (preference instanceof SwitchPreference)
                ((Switch) row.getChildAt(1)).setChecked(((SwitchPreference) preference).mChecked);
            boolean looksEnabled = preference.isEnabled() || !preference.mShouldDisableView;
            row.setAlpha(looksEnabled ? 1f : 0.38f);
            for (View view : new View[] {texts.getChildAt(0), summary, row.getChildAt(row.getChildCount() - 1)})
                view.setEnabled(looksEnabled);
        }
    }

    /** A text field for an EditTextPreference, a list for a ListPreference. */
    public void onDisplayPreferenceDialog(Preference preference) {
        // A plain AlertDialog is shown instead of AndroidX's dialog fragment, so it is not
        // restored after a configuration change and no OnPreferenceDisplayDialogCallback is asked
        // first.
        Context context = requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(preference.getTitle())
                .setNegativeButton(android.R.string.cancel, null);
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            builder.setSingleChoiceItems(list.entries, list.findIndexOfValue(list.value), (dialog, which) -> {
                dialog.dismiss();
                String value = list.entryValues[which].toString();
                if (list.callChangeListener(value))
                    list.setValue(value);
            });
        } else if (preference instanceof EditTextPreference) {
            EditTextPreference edit = (EditTextPreference) preference;
            EditText text = new EditText(context);
            text.setText(edit.mText);
            builder.setView(text).setPositiveButton(android.R.string.ok, (dialog, which) -> {
                String value = text.getText().toString();
                if (edit.callChangeListener(value))
                    edit.setText(value);
            });
        } else {
            throw new IllegalArgumentException("Cannot display dialog for an unknown Preference type: "
                    + preference.getClass().getSimpleName());
        }
        builder.show();
    }
}
