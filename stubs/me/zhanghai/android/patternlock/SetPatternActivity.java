// Stand-in for the pattern-lock library's SetPatternActivity: the pattern is drawn, then drawn
// again; when both match, onSetPattern() gets it and the result is RESULT_OK. Cancel or back ->
// RESULT_CANCELED.
package me.zhanghai.android.patternlock;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.List;

public class SetPatternActivity extends Activity {
    private List<PatternView.Cell> firstPattern;

    /** Called with the confirmed pattern. */
    public void onSetPattern(List<PatternView.Cell> pattern) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("Draw an unlock pattern");
        PatternView patternView = new PatternView(this);
        patternView.setOnPatternListener(pattern -> {
            if (firstPattern == null) {
                firstPattern = pattern;
                message.setText("Draw the pattern again to confirm");
            } else if (firstPattern.equals(pattern)) {
                onSetPattern(pattern);
                setResult(RESULT_OK);
                finish();
            } else {
                firstPattern = null;
                patternView.setWrong();
                message.setText("The patterns don't match. Draw a new pattern");
            }
        });
        setContentView(ConfirmPatternActivity.layout(this, message, patternView));
    }
}
