package fenvitro.wallet.pattern;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ui.util.MoneyDateViewUtils;

import h.a.a.a.i_2;

import java.util.List;

import me.zhanghai.android.patternlock.PatternView;

public class SampleSetPatternActivity extends i_2 {
    /**
     * Stores patternToString of the drawn pattern under pattern_hash, the same key and conversion
     * the confirm screen compares against.
     */
    @Override
    public void J(List<PatternView.c_2> pattern) {
        String patternSha1 = MoneyDateViewUtils.patternToString(pattern);
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pattern_hash", patternSha1);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
