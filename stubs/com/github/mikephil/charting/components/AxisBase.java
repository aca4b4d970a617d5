/*
 * Stand-in for MPAndroidChart's AxisBase: the fields the chart's callers set on an axis.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /** Value formatter of the labels. */
    public ValueFormatter mAxisValueFormatter;
    /** Draw grid lines. */
    public boolean mDrawGridLines;
    /** Draw the axis line. */
    public boolean mDrawAxisLine;
    /** Granularity enabled. */
    public boolean mGranularityEnabled;
    /** Custom minimum set. */
    public boolean mCustomAxisMin;
    /** Maximum. */
    public float mAxisMaximum;
    /** Minimum. */
    public float mAxisMinimum;
    /** Range. */
    public float mAxisRange;
}
