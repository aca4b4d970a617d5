/*
 * Rebuilds the monthly income and expense line chart whenever the list of chart points changes.
 * Points are keyed by a year*100+month number. The observer first expands them into a gap-free run
 * of months, then gives each month an x index shared by both series, and hands the month keys to
 * DateAxisFormatter so labels can be mapped back from that index. A null list is ignored and an
 * empty one clears the chart.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import fenvitro.wallet.R;

import app.category.ChartPoint;
import app.summary.chart.DateAxisFormatter;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.TemporalAdjusters;

public final class ChartDataObserver implements Observer
{
    public final TimeStatsFragment chartFragment;

    public ChartDataObserver(final TimeStatsFragment chartFragment_) { chartFragment = chartFragment_; }

    @Override
    public final void onChanged(final Object chartItems)
    {
        List<ChartPoint> points = (List<ChartPoint>) chartItems;
        if (points == null)
            return;

        if (points.size() != 0)
        {
            // Months are encoded as year * 100 + month; find the range covered by the data
            final LocalDate today = LocalDate.now();
            // Both ends start at the current month, so the range always reaches at least up to now
            // even if all data is older; points with key 0 are skipped.
            int first = today.getYear() * 100 + today.getMonthValue();
            int last = first;
            for (final ChartPoint point : points)
            {
                final int date = point.yearMonth;
                if (date == 0)
                    continue;
                // An else-if is enough here, since first never exceeds last and a value below
                // first cannot also be above last.
                if (date < first)
                    first = date;
                else if (date > last)
                    last = date;
            }

            // One point for every month in the range, empty months get zero values
            final ArrayList<ChartPoint> filled = new ArrayList<>();
            int month = first;
            while (month <= last)
            {
                // Each month starts with zero income and zero expense, then copies the values of
                // the first point with the same key, if there is one.
                final ChartPoint filledPoint = new ChartPoint(month, 0.0f, 0.0f);
                for (final ChartPoint point : points)
                {
                    if (point.yearMonth == filledPoint.yearMonth)
                    {
                        filledPoint.expense = point.expense;
                        filledPoint.income = point.income;
                        break;
                    }
                }
                filled.add(filledPoint);

                final int year = month / 100, monthOfYear = month % 100;
                // Keys with a month or year part of 0 cannot form a date, so they stop the loop
                // with an exception naming the raw key.
                if (monthOfYear == 0 || year == 0)
                    throw new IllegalArgumentException("Cannot build date from: " + month);
                // Stepping through LocalDate handles the year change: month 12 of year Y gives key
                // (Y+1)*100+1 rather than the invalid Y*100+13.
                final LocalDate next = LocalDate.of(year, monthOfYear, 1).with(TemporalAdjusters.firstDayOfNextMonth());
                month = next.getMonthValue() + next.getYear() * 100;
            }
            Collections.sort(filled, TimeStatsFragment::compareChartPoints);
            points = filled;
        }

        if (points.size() == 0)
        {
            chartFragment.chart.setData(null);
        }
        else
        {
            final ArrayList<Integer> dates = new ArrayList<>();
            final ArrayList<Entry> expenseEntries = new ArrayList<>();
            final ArrayList<Entry> incomeEntries = new ArrayList<>();
            int index = 0;
            for (final ChartPoint point : points)
            {
                dates.add(Integer.valueOf(point.yearMonth));
                // The x value is the list position, not the month key, so months sit one unit
                // apart on the axis and the formatter looks the key up by this index.
                final float x = index;
                expenseEntries.add(new Entry(x, point.expense));
                incomeEntries.add(new Entry(x, point.income));
                index++;
            }
            // The formatter holds this list and reads it by index when the axis labels are drawn.
            chartFragment.chart.getXAxis().mAxisValueFormatter = new DateAxisFormatter(dates);

            final LineDataSet expenseSet =
                    new LineDataSet(expenseEntries, chartFragment.getString(R.string.expenses));
            // The expense series gets a red line and fill, is plotted against the left axis, uses
            // smoothed curves and shows no vertical highlight line.
            expenseSet.mAxisDependency = YAxis.AxisDependency.LEFT;
            expenseSet.setColor(chartFragment.getResources().getColor(R.color.value_red));
            expenseSet.setCircleColor(chartFragment.getResources().getColor(R.color.text_secondary));
            expenseSet.mDrawCircles = true;
            expenseSet.mFillAlpha = 65;
            expenseSet.setLineWidth(3.0f);
            expenseSet.setCircleRadius(4.0f);
            expenseSet.mDrawFilled = true;
            expenseSet.mFillColor = chartFragment.getResources().getColor(R.color.value_red);
            expenseSet.mFillAlpha = 150;
            expenseSet.mMode = LineDataSet.Mode.HORIZONTAL_BEZIER;
            expenseSet.mHighLightColor = chartFragment.getResources().getColor(R.color.primary);
            expenseSet.mHighlightLineWidth = Utils.convertDpToPixel(1.0f);
            expenseSet.mDrawVerticalHighlightIndicator = false;

            final LineDataSet incomeSet =
                    new LineDataSet(incomeEntries, chartFragment.getString(R.string.incomes));
            // The income series is styled like the expense series except for its green line and
            // fill colors.
            incomeSet.mAxisDependency = YAxis.AxisDependency.LEFT;
            incomeSet.setColor(chartFragment.getResources().getColor(R.color.value_green));
            incomeSet.setCircleColor(chartFragment.getResources().getColor(R.color.text_secondary));
            incomeSet.mDrawCircles = true;
            incomeSet.mFillAlpha = 65;
            incomeSet.setLineWidth(3.0f);
            incomeSet.setCircleRadius(4.0f);
            incomeSet.mDrawFilled = true;
            incomeSet.mFillColor = chartFragment.getResources().getColor(R.color.value_green);
            incomeSet.mFillAlpha = 150;
            incomeSet.mMode = LineDataSet.Mode.HORIZONTAL_BEZIER;
            incomeSet.mHighLightColor = chartFragment.getResources().getColor(R.color.primary);
            incomeSet.mHighlightLineWidth = Utils.convertDpToPixel(1.0f);
            incomeSet.mDrawVerticalHighlightIndicator = false;

            final ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            // Income is added before expenses, so it is data set 0 and expenses are data set 1.
            dataSets.add(incomeSet);
            dataSets.add(expenseSet);
            final ChartData data = new LineData(dataSets);

            // Value labels of both series share the secondary text color and a 9-unit text size.
            final int color = chartFragment.getResources().getColor(R.color.text_secondary);
            for (final Iterator iterator = data.mDataSets.iterator(); iterator.hasNext();)
                ((IDataSet) iterator.next()).setValueTextColor(color);
            for (final Iterator iterator = data.mDataSets.iterator(); iterator.hasNext();)
                ((IDataSet) iterator.next()).setValueTextSize(9.0f);

            chartFragment.chart.setData(data);
        }
        // Invalidate redraws the chart for both the cleared and the new data.
        chartFragment.chart.invalidate();
    }
}
