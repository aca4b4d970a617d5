// Stand-in for the pattern-lock library's confirm-pattern activity (minified name): asks for the
// pattern; the subclass's J() alone decides. Correct -> RESULT_OK, cancel or back -> RESULT_CANCELED.
package h.a.a.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import me.zhanghai.android.patternlock.PatternView;

public class b extends Activity {
    /** The "forgot pattern" button. */
    public View s;

    /** Stealth mode: the path is not shown while drawing. */
    public boolean K() {
        return false;
    }

    /** Whether the drawn pattern is the right one. */
    public boolean J(List<PatternView.c_2> pattern) {
        return false;
    }

    /** Forgot pattern. */
    public void L() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("Draw your pattern");
        PatternView patternView = new PatternView(this);
        patternView.setInStealthMode(K());
        patternView.setOnPatternListener(pattern -> {
            if (J(pattern)) {
                setResult(RESULT_OK);
                finish();
            } else {
                patternView.setWrong();
                message.setText("Wrong pattern, try again");
            }
        });
        Button forgot = new Button(this);
        forgot.setText("Forgot pattern");
        forgot.setOnClickListener(v -> L());
        s = forgot;
        setContentView(layout(this, message, patternView, forgot));
    }

    /** The screen of both pattern activities: message, grid, then a row of buttons, Cancel first. */
    static LinearLayout layout(Activity activity, TextView message, PatternView patternView, View... buttons) {
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setGravity(Gravity.CENTER_HORIZONTAL);
        screen.setPadding(padding, padding, padding, padding);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(18);
        screen.addView(message);
        screen.addView(patternView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1));
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER);
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            activity.setResult(RESULT_CANCELED);
            activity.finish();
        });
        bar.addView(cancel);
        for (View button : buttons)
            bar.addView(button);
        screen.addView(bar);
        return screen;
    }
}
