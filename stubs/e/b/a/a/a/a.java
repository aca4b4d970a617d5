/*
 * Stand-in for MPAndroidChart's ChartAnimator under its minified name: holds the y phase that an
 * ObjectAnimator sets by name, and the listener that redraws the chart on each frame.
 */
package e.b.a.a.a;

import android.animation.ValueAnimator;

public class a {
    /** Redraws the chart. */
    public ValueAnimator.AnimatorUpdateListener a;
    public float phaseY = 1f;

    public a(ValueAnimator.AnimatorUpdateListener listener) {
        a = listener;
    }

    public void setPhaseY(float phase) {
        phaseY = Math.max(0f, Math.min(1f, phase));
    }
}
