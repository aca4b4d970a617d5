package app.fragments;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.category.ChartPoint;
import app.forms.MonthlySummaryViewModel;
import com.github.mikephil.charting.charts.LineChart;
import e.b.a.a.c.c_2;
import e.b.a.a.c.e_2;
import e.b.a.a.c.h_2;
import e.b.a.a.c.i_2;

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
        new d.n.b0(this).a(MonthlySummaryViewModel.class).monthlySummaries.f(getViewLifecycleOwner(), new ChartDataObserver(this));
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        chart = (LineChart) view.findViewById(fenvitro.wallet.R.id.chart1);

        // no description text
        c_2 description = new c_2();
        // An empty description text keeps the chart's default description label from showing.
        description.f = "";
        chart.setDescription(description);

        // Value labels are drawn only while fewer than 30 values are visible.
        chart.setMaxVisibleValueCount(30);
        chart.setNoDataText(getString(fenvitro.wallet.R.string.no_operation));
        chart.setNoDataTextColor(getResources()
                .getColor(fenvitro.wallet.R.color.text_primary));

        chart.setBackgroundColor(getResources()
                .getColor(fenvitro.wallet.R.color.window_background));

        // touch, drag and scale gestures
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        // Dragging pans the chart instead of moving the highlight.
        chart.setHighlightPerDragEnabled(false);

        // the legend
        e_2 l = chart.getLegend();
        l.h = e_2.e_3.TOP;
        l.g = e_2.c_2.LEFT;
        l.k = e_2.b.LINE;
        l.a(14f);
        l.e_4 = getResources()
                .getColor(fenvitro.wallet.R.color.text_secondary);

        h_2 xAxis = chart.getXAxis();
        xAxis.a(12f);
        xAxis.e_4 = getResources()
                .getColor(fenvitro.wallet.R.color.text_secondary);
        xAxis.r = false;
        xAxis.s = true;
        xAxis.q = true;
        xAxis.F = h_2.a.BOTTOM;
        xAxis.E = true;

        i_2 leftAxis = chart.getAxisLeft();
        leftAxis.a(12f);
        leftAxis.e_4 = getResources()
                .getColor(fenvitro.wallet.R.color.text_secondary);
        leftAxis.r = true;
        leftAxis.s = true;
        leftAxis.y = true;
        leftAxis.A = 0.0f;
        // B must equal the distance between z and A, so it is recomputed right after A is set;
        // with z = 500 it becomes 500.
        leftAxis.B = Math.abs(leftAxis.z - leftAxis.A);

        i_2 rightAxis = chart.getAxisRight();
        rightAxis.a_4 = false;

        e.b.a.a.a.a chartAnimator = chart.v;
        e.b.a.a.a.b.d_2 animatorXY = e.b.a.a.a.b.a;
        // Animates phaseY from 0 to 1 over 1.5 s, once each time the view is created. Every frame
        // is handed to chartAnimator.a.
        ObjectAnimator phaseYAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0f, 1f);
        phaseYAnimator.setInterpolator(animatorXY);
        phaseYAnimator.setDuration(1500);
        phaseYAnimator.addUpdateListener(chartAnimator.a);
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
        return Integer.compare(left.date, other.date);
    }
}
