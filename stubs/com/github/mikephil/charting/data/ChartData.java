/*
 * Stand-in for MPAndroidChart's ChartData: the data sets of a chart.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class ChartData {
    /** The data sets. */
    public final List<? extends IDataSet> mDataSets;

    public ChartData(List<? extends IDataSet> sets) {
        mDataSets = sets;
    }
}
