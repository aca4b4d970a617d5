/*
 * Stand-in for MPAndroidChart's ComponentBase: enabled flag, text colour and text size of a chart
 * part.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    /** Enabled. */
    public boolean mEnabled = true;
    /** Text colour. */
    public int mTextColor = Color.BLACK;
    /** Text size in pixels. */
    public float textSize = Utils.convertDpToPixel(10f);

    /** In dp. */
    public void setTextSize(float size) {
        textSize = Utils.convertDpToPixel(size);
    }
}
