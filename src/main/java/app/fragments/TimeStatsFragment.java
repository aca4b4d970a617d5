/*
 * onViewCreated styles a line chart and starts its rise animation. onActivityCreated, which runs
 * later, attaches ChartDataObserver to the monthly summaries, so data only arrives in a chart that
 * is already styled. Several options are written straight into the chart library's public fields.
 */
package app.fragments;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.category.ChartPoint;
import app.forms.MonthlySummaryViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

/**
 * Line chart of the monthly summaries from MonthlySummaryViewModel, styled in onViewCreated and
 * filled by ChartDataObserver.
 */
public class TimeStatsFragment extends Fragment {
    public LineChart chart;

    public TimeStatsFragment() {
    }

    @Override public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The view model is scoped to this fragment, and the observer is bound to the view's
        // lifecycle, so it stops when the view is destroyed.
        new ViewModelProvider(this).get(MonthlySummaryViewModel.class).monthlySummaries.observe(getViewLifecycleOwner(), new ChartDataObserver(this));
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        chart = view.findViewById(fenvitro.wallet.R.id.chart1);

        // no description text
        Description description = new Description();
        description.text = "";
        chart.setDescription(description);

        // In the chart library, value labels are drawn only while the number of visible entries
        // stays under this count.
        chart.setMaxVisibleValueCount(30);
        // Shown in the colour set below while the chart holds no data, for example before the
        // observer delivers any points.
        chart.setNoDataText(getString(fenvitro.wallet.R.string.no_operation));
        chart.setNoDataTextColor(getResources()
                .getColor(fenvitro.wallet.R.color.text_primary));

        chart.setBackgroundColor(getResources()
                .getColor(fenvitro.wallet.R.color.window_background));

        // touch, drag and scale gestures
        chart.setTouchEnabled(true);
        // A value closer to 1 keeps the chart gliding longer after a fling, while 0 would stop it
        // at once.
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        // Dragging pans the chart without moving the highlighted entry.
        chart.setHighlightPerDragEnabled(false);

        // the legend
        Legend l = chart.getLegend();
        l.mVerticalAlignment = Legend.LegendVerticalAlignment.TOP;
        l.mHorizontalAlignment = Legend.LegendHorizontalAlignment.LEFT;
        l.mShape = Legend.LegendForm.LINE;
        l.setTextSize(14f);
        l.mTextColor = getResources()
                .getColor(fenvitro.wallet.R.color.text_secondary);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.mTextColor = getResources()
                .getColor(fenvitro.wallet.R.color.text_secondary);
        xAxis.mDrawGridLines = false;
        xAxis.mDrawAxisLine = true;
        // Axis labels are kept at least one granularity step apart (1 by default in the library),
        // so zooming in gives no fractional positions.
        xAxis.mGranularityEnabled = true;
        xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
        // Keeps the first and last x labels inside the chart instead of clipping them at its
        // edges.
        xAxis.mAvoidFirstLastClipping = true;

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(12f);
        leftAxis.mTextColor = getResources()
                .getColor(fenvitro.wallet.R.color.text_secondary);
        leftAxis.mDrawGridLines = true;
        leftAxis.mDrawAxisLine = true;
        // Fixes the left axis minimum at 0 instead of taking it from the data.
        leftAxis.mCustomAxisMin = true;
        leftAxis.mAxisMinimum = 0.0f;
        // mAxisRange must equal the distance between mAxisMaximum and mAxisMinimum, so it is
        // recomputed right after mAxisMinimum is set; with mAxisMaximum = 500 it becomes 500.
        leftAxis.mAxisRange = Math.abs(leftAxis.mAxisMaximum - leftAxis.mAxisMinimum);

        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis is drawn.
        rightAxis.mEnabled = false;

        ChartAnimator chartAnimator = chart.mAnimator;
        Easing.EasingFunction easing = Easing.Linear;
        // Animates phaseY from 0 to 1 over 1.5 s, once each time the view is created. Every frame
        // is handed to chartAnimator.mListener.
        ObjectAnimator phaseYAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0f, 1f);
        phaseYAnimator.setInterpolator(easing);
        phaseYAnimator.setDuration(1500);
        phaseYAnimator.addUpdateListener(chartAnimator.mListener);
        phaseYAnimator.start();
    }

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(fenvitro.wallet.R.layout.fragment_stats_time, container, false);
    }

    /**
     * Orders chart points by ascending date.
     */
    public static int compareChartPoints(ChartPoint left, ChartPoint other) {
        // Integer.compare returns a negative, zero or positive result without the overflow that
        // subtracting two ints can cause. For example, yearMonth 5 against 7 gives -1, and equal
        // values give 0.
        return Integer.compare(left.yearMonth, other.yearMonth);
    }
}
