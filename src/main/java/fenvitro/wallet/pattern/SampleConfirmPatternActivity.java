/*
 * Confirm screen for the unlock pattern. It converts the drawn pattern with patternToHash and
 * compares the result with the string stored under pattern_hash in the default shared preferences,
 * which is the same key and conversion used when a pattern is set.
 */
package fenvitro.wallet.pattern;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import app.ui.util.MoneyDateViewUtils;

import java.util.List;

import me.zhanghai.android.patternlock.ConfirmPatternActivity;
import me.zhanghai.android.patternlock.PatternView;

public class SampleConfirmPatternActivity extends ConfirmPatternActivity {
    @Override
    public boolean isStealthModeEnabled() {
        return false;
    }

    /**
     * Compares the drawn pattern, converted with patternToHash, against the string stored under
     * pattern_hash; a missing entry reads as "".
     */
    @Override
    public boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        String patternSha1 = preferences.getString("pattern_hash", "");
        return TextUtils.equals(MoneyDateViewUtils.patternToHash(pattern), patternSha1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides mRightButton after super.onCreate has set up the views, so that button never
        // appears on this screen.
        mRightButton.setVisibility(View.GONE);
    }

    @Override
    public void onForgotPassword() {

    }
}
