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

import e.b.a.a.c.c_2;
import e.b.a.a.c.e_2;
import e.b.a.a.c.h_2;
import e.b.a.a.c.i_2;
import e.b.a.a.d.d_2;
import e.b.a.a.d.f_2;

public class LineChart extends View {
    /** The animator; its listener redraws the chart. */
    public final e.b.a.a.a.a v = new e.b.a.a.a.a(animation -> postInvalidateOnAnimation());

    private final e_2 legend = new e_2();
    private final h_2 xAxis = new h_2();
    private final i_2 axisLeft = new i_2();
    private final i_2 axisRight = new i_2();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private c_2 description = new c_2();
    private d_2 data;
    private String noDataText = "";
    private int noDataTextColor = 0xff000000;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(d_2 data) {
        this.data = data;
        invalidate();
    }

    public d_2 getData() {
        return data;
    }

    public void setDescription(c_2 description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public e_2 getLegend() {
        return legend;
    }

    public h_2 getXAxis() {
        return xAxis;
    }

    public i_2 getAxisLeft() {
        return axisLeft;
    }

    public i_2 getAxisRight() {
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
            paint.setTextSize(e.b.a.a.j.f_2.d(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Object set : data.i) {
            for (f_2 entry : ((e.b.a.a.d.h_2) set).entries) {
                minX = Math.min(minX, entry.x);
                maxX = Math.max(maxX, entry.x);
                minY = Math.min(minY, entry.y);
                maxY = Math.max(maxY, entry.y);
            }
        }
        if (minX > maxX) {
            return;
        }
        if (axisLeft.y) {
            minY = axisLeft.A;
        }
        float margin = e.b.a.a.j.f_2.d(16f);
        float left = margin, right = getWidth() - margin;
        float top = margin + (legend.a_4 ? legend.textSize : 0f);
        float bottom = getHeight() - margin - (xAxis.a_4 ? xAxis.textSize : 0f);
        float spanX = maxX > minX ? maxX - minX : 1f, spanY = maxY > minY ? maxY - minY : 1f;

        paint.setTextAlign(Paint.Align.LEFT);
        float legendX = left;
        for (Object object : data.i) {
            e.b.a.a.d.h_2 set = (e.b.a.a.d.h_2) object;
            Path path = new Path();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth);
            for (int index = 0; index < set.entries.size(); index++) {
                f_2 entry = set.entries.get(index);
                float px = left + (entry.x - minX) / spanX * (right - left);
                float py = bottom - (entry.y - minY) * v.phaseY / spanY * (bottom - top);
                if (index == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            if (set.I) {
                paint.setColor(set.circleColor);
                for (f_2 entry : set.entries) {
                    canvas.drawCircle(left + (entry.x - minX) / spanX * (right - left),
                            bottom - (entry.y - minY) * v.phaseY / spanY * (bottom - top), set.circleRadius, paint);
                }
            }
            if (legend.a_4 && set.label != null) {
                paint.setColor(set.color);
                paint.setTextSize(legend.textSize);
                canvas.drawText(set.label, legendX, margin + legend.textSize, paint);
                legendX += paint.measureText(set.label) + margin;
            }
        }
        if (xAxis.a_4 && xAxis.f != null) {
            paint.setColor(xAxis.e_4);
            paint.setTextSize(xAxis.textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int x = (int) Math.ceil(minX); x <= maxX; x++) {
                String label = xAxis.f.a(x, xAxis);
                float px = left + (x - minX) / spanX * (right - left), half = paint.measureText(label) / 2f;
                if (xAxis.E) {
                    // Keeps the first and last labels inside the view.
                    px = Math.max(half, Math.min(getWidth() - half, px));
                }
                canvas.drawText(label, px, getHeight() - margin, paint);
            }
        }
    }
}
