/*
 * Stand-in for MPAndroidChart's LineData.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData {
    public LineData(List<ILineDataSet> sets) {
        // Unlike the library's ChartData, this computes no minimum or maximum of the data sets.
        super(sets);
    }
}
