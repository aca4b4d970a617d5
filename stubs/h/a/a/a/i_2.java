// Stand-in for the pattern-lock library's set-pattern activity (minified name): the pattern is drawn,
// then drawn again; when both match, J() gets it and the result is RESULT_OK. Cancel or back ->
// RESULT_CANCELED.
package h.a.a.a;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.List;

import me.zhanghai.android.patternlock.PatternView;

public class i_2 extends Activity {
    private List<PatternView.c_2> firstPattern;

    /** Called with the confirmed pattern. */
    public void J(List<PatternView.c_2> pattern) {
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
                J(pattern);
                setResult(RESULT_OK);
                finish();
            } else {
                firstPattern = null;
                patternView.setWrong();
                message.setText("The patterns don't match. Draw a new pattern");
            }
        });
        setContentView(b.layout(this, message, patternView));
    }
}
