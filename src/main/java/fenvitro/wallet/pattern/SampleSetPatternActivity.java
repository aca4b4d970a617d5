package fenvitro.wallet.pattern;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ui.util.MoneyDateViewUtils;

import java.util.List;

import me.zhanghai.android.patternlock.PatternView;
import me.zhanghai.android.patternlock.SetPatternActivity;

public class SampleSetPatternActivity extends SetPatternActivity {
    /**
     * Stores patternToHash of the drawn pattern under pattern_hash, the same key and conversion
     * the confirm screen compares against.
     */
    @Override
    public void onSetPattern(List<PatternView.Cell> pattern) {
        String patternSha1 = MoneyDateViewUtils.patternToHash(pattern);
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pattern_hash", patternSha1);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
