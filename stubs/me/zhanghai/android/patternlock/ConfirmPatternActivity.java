// Stand-in for the pattern-lock library's ConfirmPatternActivity: asks for the pattern; the
// subclass's isPatternCorrect() alone decides. Correct -> RESULT_OK, cancel or back -> RESULT_CANCELED.
package me.zhanghai.android.patternlock;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ConfirmPatternActivity extends Activity {
    /** The "forgot pattern" button. */
    public View mRightButton;

    /** Stealth mode: the path is not shown while drawing. */
    public boolean isStealthModeEnabled() {
        return false;
    }

    /** Whether the drawn pattern is the right one. */
    public boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        return false;
    }

    /** Forgot pattern. */
    public void onForgotPassword() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("Draw your pattern");
        PatternView patternView = new PatternView(this);
        patternView.setInStealthMode(isStealthModeEnabled());
        patternView.setOnPatternListener(pattern -> {
            if (isPatternCorrect(pattern)) {
                setResult(RESULT_OK);
                finish();
            } else {
                patternView.setWrong();
                message.setText("Wrong pattern, try again");
            }
        });
        Button forgot = new Button(this);
        forgot.setText("Forgot pattern");
        forgot.setOnClickListener(v -> onForgotPassword());
        mRightButton = forgot;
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
