/*
 * Stand-in for MPAndroidChart's LineDataSet: the entries, label and the style fields its callers
 * set.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    /** Mode. */
    public enum Mode { LINEAR, HORIZONTAL_BEZIER }

    public final List<Entry> entries;
    public final String label;
    public int color = Color.DKGRAY;
    public int circleColor = Color.DKGRAY;
    /** Line width in pixels. */
    public float lineWidth = Utils.convertDpToPixel(1f);
    /** Circle radius in pixels. */
    public float circleRadius = Utils.convertDpToPixel(4f);
    public int valueTextColor = Color.BLACK;
    /** Value text size in pixels. */
    public float valueTextSize = Utils.convertDpToPixel(10f);

    /** Axis dependency. */
    public YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    /** Draw circles. */
    public boolean mDrawCircles;
    /** Fill alpha. */
    public int mFillAlpha;
    /** Draw filled. */
    public boolean mDrawFilled;
    /** Fill colour. */
    public int mFillColor;
    public Mode mMode = Mode.LINEAR;
    /** Highlight colour. */
    public int mHighLightColor;
    /** Highlight line width in pixels. */
    public float mHighlightLineWidth;
    /** Draw the vertical highlight line. */
    public boolean mDrawVerticalHighlightIndicator;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int value) {
        color = value;
    }

    public void setCircleColor(int value) {
        circleColor = value;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        lineWidth = Utils.convertDpToPixel(width);
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        circleRadius = Utils.convertDpToPixel(radius);
    }

    @Override
    public void setValueTextColor(int value) {
        valueTextColor = value;
    }

    @Override
    public void setValueTextSize(float size) {
        valueTextSize = Utils.convertDpToPixel(size);
    }
}
