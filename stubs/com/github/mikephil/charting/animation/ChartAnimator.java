/*
 * Stand-in for MPAndroidChart's ChartAnimator: holds the y phase that an ObjectAnimator sets by
 * name, and the listener that redraws the chart on each frame.
 */
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    /** Redraws the chart. */
    public ValueAnimator.AnimatorUpdateListener mListener;
    public float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void setPhaseY(float phase) {
        phaseY = Math.max(0f, Math.min(1f, phase));
    }
}
