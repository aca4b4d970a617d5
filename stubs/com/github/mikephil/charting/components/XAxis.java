/*
 * Stand-in for MPAndroidChart's XAxis.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Position. */
    public enum XAxisPosition { BOTTOM }

    /** Avoid clipping the first and last labels. */
    public boolean mAvoidFirstLastClipping;
    public XAxisPosition mPosition;
}
