/*
 * Stand-in for MPAndroidChart's LineChart: a plain view, not the library's renderer. It keeps the
 * data sets it is given and draws each as a line in its colour (with its circles and the x-axis
 * labels from the axis formatter), or the no-data text while it has no data.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends View {
    /** The animator; its listener redraws the chart. */
    public final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidateOnAnimation());

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private ChartData data;
    private String noDataText = "";
    private int noDataTextColor = 0xff000000;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ChartData data) {
        this.data = data;
        invalidate();
    }

    public ChartData getData() {
        return data;
    }

    /**
     * The description is stored but never drawn, whereas the library draws its text in a corner of
     * the chart.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    // Value labels, gestures and the grid background are not drawn or handled by this stand-in.
    public void setMaxVisibleValueCount(int count) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (data == null) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(Utils.convertDpToPixel(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Object set : data.mDataSets) {
            for (Entry entry : ((LineDataSet) set).entries) {
                minX = Math.min(minX, entry.x);
                maxX = Math.max(maxX, entry.x);
                minY = Math.min(minY, entry.y);
                maxY = Math.max(maxY, entry.y);
            }
        }
        if (minX > maxX) {
            return;
        }
        // Only the left axis's custom minimum is applied. Neither y-axis draws labels, lines or a
        // grid, unlike the library.
        if (axisLeft.mCustomAxisMin) {
            minY = axisLeft.mAxisMinimum;
        }
        float margin = Utils.convertDpToPixel(16f);
        float left = margin, right = getWidth() - margin;
        float top = margin + (legend.mEnabled ? legend.textSize : 0f);
        float bottom = getHeight() - margin - (xAxis.mEnabled ? xAxis.textSize : 0f);
        float spanX = maxX > minX ? maxX - minX : 1f, spanY = maxY > minY ? maxY - minY : 1f;

        paint.setTextAlign(Paint.Align.LEFT);
        float legendX = left;
        for (Object object : data.mDataSets) {
            LineDataSet set = (LineDataSet) object;
            Path path = new Path();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth);
            for (int index = 0; index < set.entries.size(); index++) {
                Entry entry = set.entries.get(index);
                float px = left + (entry.x - minX) / spanX * (right - left);
                float py = bottom - (entry.y - minY) * mAnimator.phaseY / spanY * (bottom - top);
                if (index == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            if (set.mDrawCircles) {
                paint.setColor(set.circleColor);
                for (Entry entry : set.entries) {
                    canvas.drawCircle(left + (entry.x - minX) / spanX * (right - left),
                            bottom - (entry.y - minY) * mAnimator.phaseY / spanY * (bottom - top), set.circleRadius, paint);
                }
            }
            // Labels run along the top with no form beside them. The library's legend sits at the
            // bottom by default and draws a form per entry.
            if (legend.mEnabled && set.label != null) {
                paint.setColor(set.color);
                paint.setTextSize(legend.textSize);
                canvas.drawText(set.label, legendX, margin + legend.textSize, paint);
                legendX += paint.measureText(set.label) + margin;
            }
        }
        if (xAxis.mEnabled && xAxis.mAxisValueFormatter != null) {
            paint.setColor(xAxis.mTextColor);
            paint.setTextSize(xAxis.textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // A label goes at every whole x between the extremes, so x from 0 to 6 gives seven
            // labels. The library spaces them by label count and granularity.
            for (int x = (int) Math.ceil(minX); x <= maxX; x++) {
                String label = xAxis.mAxisValueFormatter.getAxisLabel(x, xAxis);
                float px = left + (x - minX) / spanX * (right - left), half = paint.measureText(label) / 2f;
                if (xAxis.mAvoidFirstLastClipping) {
                    // Keeps the first and last labels inside the view.
                    px = Math.max(half, Math.min(getWidth() - half, px));
                }
                canvas.drawText(label, px, getHeight() - margin, paint);
            }
        }
    }
}
