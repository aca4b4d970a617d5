// Stand-in for androidx.preference.PreferenceFragmentCompat (AndroidX preference library, minified
// name): inflates the subclass's preference XML and shows the rows (title, summary, switch) as a
// list of framework widgets; a row tap runs the preference's click.
package d.r;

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

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

public abstract class f_2 extends d.l.b.m {
    /** The preference manager. */
    public j Y;
    private LinearLayout rowsView;

    /** onCreatePreferences. */
    public abstract void K0(Bundle savedInstanceState, String rootKey);

    /** addPreferencesFromResource. */
    public void J0(int xmlRes) {
        Y.inflate(xmlRes);
    }

    /** findPreference. */
    public Preference g(String key) {
        return Y.find(key);
    }

    /** onPreferenceTreeClick. */
    public boolean f(Preference preference) {
        return false;
    }

    @Override
    public void R(Bundle savedInstanceState) {
        super.R(savedInstanceState);
        Y = new j(q());
        Y.host = this;
        K0(savedInstanceState, null);
    }

    @Override
    public void i0() {
        super.i0();
        Y.i = this;
        Y.j = this;
        E = true;
    }

    @Override
    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ScrollView scroll = new ScrollView(context);
        rowsView = new LinearLayout(context);
        rowsView.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rowsView);
        float dp = context.getResources().getDisplayMetrics().density;
        TypedValue background = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true);
        for (Preference preference : Y.preferences) {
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
            Preference preference = Y.preferences.get(i);
            ViewGroup row = (ViewGroup) rowsView.getChildAt(i);
            ViewGroup texts = (ViewGroup) row.getChildAt(0);
            ((TextView) texts.getChildAt(0)).setText(preference.getTitle());
            TextView summary = (TextView) texts.getChildAt(1);
            summary.setText(preference.getSummary());
            summary.setVisibility(preference.getSummary() == null || preference.getSummary().length() == 0 ? View.GONE : View.VISIBLE);
            if (preference instanceof SwitchPreference)
                ((Switch) row.getChildAt(1)).setChecked(((SwitchPreference) preference).O);
            boolean looksEnabled = preference.isEnabled() || !preference.E;
            row.setAlpha(looksEnabled ? 1f : 0.38f);
            for (View view : new View[] {texts.getChildAt(0), summary, row.getChildAt(row.getChildCount() - 1)})
                view.setEnabled(looksEnabled);
        }
    }

    /** onDisplayPreferenceDialog: a text field for an EditTextPreference, a list for a ListPreference. */
    public void b(Preference preference) {
        Context context = q();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(preference.getTitle())
                .setNegativeButton(android.R.string.cancel, null);
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            builder.setSingleChoiceItems(list.entries, list.findIndexOfValue(list.value), (dialog, which) -> {
                dialog.dismiss();
                String value = list.entryValues[which].toString();
                if (list.a(value))
                    list.setValue(value);
            });
        } else if (preference instanceof EditTextPreference) {
            EditTextPreference edit = (EditTextPreference) preference;
            EditText text = new EditText(context);
            text.setText(edit.U);
            builder.setView(text).setPositiveButton(android.R.string.ok, (dialog, which) -> {
                String value = text.getText().toString();
                if (edit.a(value))
                    edit.setText(value);
            });
        } else {
            throw new IllegalArgumentException("Cannot display dialog for an unknown Preference type: "
                    + preference.getClass().getSimpleName());
        }
        builder.show();
    }
}
