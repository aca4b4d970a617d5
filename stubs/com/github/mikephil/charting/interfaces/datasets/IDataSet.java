/*
 * Stand-in for MPAndroidChart's IDataSet.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet {
    void setValueTextColor(int color);

    /** In dp. */
    void setValueTextSize(float size);
}
