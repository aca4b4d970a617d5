/*
 * Runs the lock pattern flows through the real screens. The settings row opens the pattern
 * preference screen, which starts a set or confirm activity for a result. A started main activity
 * asks for the pattern whenever one is stored. Gestures are sent to the PatternView as synthetic
 * touch events at cell centres. Results are handed back by hand, and the preference summary and
 * the stored hash show the outcome.
 */
package fenvitro.wallet.pattern;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.ui.util.MoneyDateViewUtils;

import fenvitro.wallet.R;
import fenvitro.wallet.TestSupport;
import fenvitro.wallet.activities.MainActivity;
import fenvitro.wallet.preferences.PatternPreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import me.zhanghai.android.patternlock.PatternView;

import static app.settings.SettingsScreenTest.openSettings;
import static app.settings.SettingsScreenTest.summary;
import static app.settings.SettingsScreenTest.tapRow;
import static fenvitro.wallet.TestSupport.find;
import static fenvitro.wallet.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting, asking for and clearing the lock pattern. */
@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {

    /**
     * Finds the first PatternView depth-first, returning null if the tree has none.
     */
    private static PatternView grid(View view) {
        if (view instanceof PatternView)
            return (PatternView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            PatternView found = grid(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    /** Draws through the cells (row * 3 + column) with one finger. */
    private static void draw(Activity screen, int... cells) {
        PatternView grid = grid(screen.getWindow().getDecorView());
        // The same timestamp serves as both down time and event time for every event.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time, action,
                    (cell % 3 + 0.5f) * grid.getWidth() / 3, (cell / 3 + 0.5f) * grid.getHeight() / 3, 0));
        }
        TestSupport.settle();
    }

    /** Hands the finished screen's result to the activity that asked for it. */
    private static void returnResult(Activity asker, Intent request, Activity screen) {
        assertTrue(screen.isFinishing());
        // Only the result code is passed back. These screens' data intents are not needed by the
        // askers.
        shadowOf(asker).receiveResult(request, shadowOf(screen).getResultCode(), null);
        TestSupport.settle();
    }

    private static Intent lastRequest(Activity asker) {
        // Peeking leaves the request queued and returns the intent that returnResult later replies
        // to.
        return shadowOf(asker).peekNextStartedActivityForResult().intent;
    }

    @Test
    public void setPatternThenAskedAtStart() {
        MainActivity main = TestSupport.startMain();
        tapRow(openSettings(main), "Screen lock pattern");
        PatternPreferenceActivity screen = startNext(PatternPreferenceActivity.class);
        View frame = screen.findViewById(R.id.content_frame);
        assertEquals("Disabled", summary(frame, "Set pattern"));

        tapRow(frame, "Set pattern");
        Intent request = lastRequest(screen);
        SampleSetPatternActivity set = startNext(SampleSetPatternActivity.class);
        // The second drawing differs from the first, so the screen starts over.
        draw(set, 0, 4, 8);
        draw(set, 0, 1, 2, 5); // not the same: starts over
        draw(set, 0, 1, 2, 5);
        // Once it has started over, the screen is still open after one more drawing and finishes
        // only after the next matching one.
        assertFalse(set.isFinishing());
        draw(set, 0, 1, 2, 5);
        returnResult(screen, request, set);
        assertEquals("Enabled", summary(frame, "Set pattern"));

        // A pattern is now stored, so the next start of the main activity asks for it before
        // showing anything.
        MainActivity again = TestSupport.startMain();
        request = lastRequest(again);
        SampleConfirmPatternActivity check = startNext(SampleConfirmPatternActivity.class);
        // The wrong pattern keeps the confirm screen open. Cancelling it then finishes the main
        // activity.
        draw(check, 0, 4, 8);
        assertFalse(check.isFinishing());
        find(check.getWindow().getDecorView(), check.getString(android.R.string.cancel)).performClick();
        returnResult(again, request, check);
        assertTrue(again.isFinishing());
    }

    @Test
    public void clearingAsksForThePatternFirst() {
        // Cells (0,0), (1,1) and (2,2) are the diagonal, drawn as 0, 4, 8 under the row * 3 +
        // column numbering.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putString("pattern_hash", MoneyDateViewUtils.patternToHash(Arrays.asList(
                        new PatternView.Cell(0, 0), new PatternView.Cell(1, 1), new PatternView.Cell(2, 2))))
                .commit();
        MainActivity main = TestSupport.startMain();
        Intent request = lastRequest(main);
        SampleConfirmPatternActivity check = startNext(SampleConfirmPatternActivity.class);
        // The matching drawing lets the main activity stay open.
        draw(check, 0, 4, 8);
        returnResult(main, request, check);
        assertFalse(main.isFinishing());

        tapRow(openSettings(main), "Screen lock pattern");
        PatternPreferenceActivity screen = startNext(PatternPreferenceActivity.class);
        View frame = screen.findViewById(R.id.content_frame);
        // Clearing first requires confirming the stored pattern. A wrong drawing keeps the screen
        // open and the right one clears it.
        tapRow(frame, "Clear pattern");
        request = lastRequest(screen);
        check = startNext(SampleConfirmPatternActivity.class);
        draw(check, 0, 1, 2);
        assertFalse(check.isFinishing());
        draw(check, 0, 4, 8);
        returnResult(screen, request, check);
        assertEquals("Disabled", summary(frame, "Set pattern"));
        // A cleared pattern is stored as an empty string rather than removed, so the default of
        // null is not returned.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(screen).getString("pattern_hash", null));
    }
}
