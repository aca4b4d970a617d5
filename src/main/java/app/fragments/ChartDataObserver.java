package app.fragments;

import fenvitro.wallet.R;

import app.category.ChartPoint;
import app.summary.chart.DateAxisFormatter;

import d.n.r;

import i.a.a.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ChartDataObserver implements r
{
    public final TimeStatsFragment chartFragment;

    public ChartDataObserver(final TimeStatsFragment chartFragment_) { chartFragment = chartFragment_; }

    @Override
    public final void a(final Object chartItems)
    {
        // Anything other than a list of ChartPoint fails at this cast; a null list leaves the
        // chart untouched.
        List<ChartPoint> points = (List<ChartPoint>) chartItems;
        if (points == null)
            return;

        if (points.size() != 0)
        {
            // Months are encoded as year * 100 + month; find the range covered by the data
            final e_2 today = e_2.G();
            // Both ends of the range start at today's encoded month, so the range always includes
            // it even when all data is older or newer.
            int first = today.b_3 * 100 + today.c;
            int last = first;
            for (final ChartPoint point : points)
            {
                final int date = point.date;
                // A date of 0 is skipped here so it cannot widen the range.
                if (date == 0)
                    continue;
                if (date < first)
                    first = date;
                else if (date > last)
                    last = date;
            }

            // One point for every month in the range, empty months get zero values
            final ArrayList<ChartPoint> filled = new ArrayList<>();
            // Walks from first to last inclusive. The next value must be greater than the current
            // one, or this loop never ends.
            int month = first;
            while (month <= last)
            {
                final ChartPoint filledPoint = new ChartPoint(month, 0.0f, 0.0f);
                for (final ChartPoint point : points)
                {
                    // Only the first point with a matching date is copied; later duplicates are
                    // ignored.
                    if (point.date == filledPoint.date)
                    {
                        filledPoint.expense = point.expense;
                        filledPoint.income = point.income;
                        break;
                    }
                }
                filled.add(filledPoint);

                // Splits the encoded value, e.g. 1207 gives year 12 and month 7. A zero part
                // cannot form a date, so it throws instead of looping.
                final int year = month / 100, monthOfYear = month % 100;
                if (monthOfYear == 0 || year == 0)
                    throw new IllegalArgumentException("Cannot build date from: " + month);
                final e_2 next = e_2.H(year, monthOfYear, 1).d(i.a.a.w.h_2.b_3);
                month = next.c + next.b_3 * 100;
            }
            // Sorting happens before x positions are assigned below, because x is the list index
            // and not the date.
            Collections.sort(filled, TimeStatsFragment::compareChartPoints);
            points = filled;
        }

        // This is only reached with an empty list, since a non-empty one always fills at least one
        // month.
        if (points.size() == 0)
        {
            chartFragment.chart.setData(null);
        }
        else
        {
            // The dates list must stay in the same order as the entries, because the axis
            // formatter maps x index i back to dates[i].
            final ArrayList<Integer> dates = new ArrayList<>();
            final ArrayList<e.b.a.a.d.f_2> expenseEntries = new ArrayList<>();
            final ArrayList<e.b.a.a.d.f_2> incomeEntries = new ArrayList<>();
            int index = 0;
            for (final ChartPoint point : points)
            {
                dates.add(Integer.valueOf(point.date));
                final float x = index;
                expenseEntries.add(new e.b.a.a.d.f_2(x, point.expense));
                incomeEntries.add(new e.b.a.a.d.f_2(x, point.income));
                index++;
            }
            chartFragment.chart.getXAxis().f = new DateAxisFormatter(dates);

            final e.b.a.a.d.h_2 expenseSet =
                    new e.b.a.a.d.h_2(expenseEntries, chartFragment.getString(R.string.expenses));
            expenseSet.d = e.b.a.a.c.i_2.a.LEFT;
            expenseSet.h0(chartFragment.getResources().getColor(R.color.value_red));
            expenseSet.l0(chartFragment.getResources().getColor(R.color.text_secondary));
            expenseSet.I = true;
            expenseSet.y = 65;
            expenseSet.k0(3.0f);
            expenseSet.m0(4.0f);
            expenseSet.A = true;
            expenseSet.x = chartFragment.getResources().getColor(R.color.value_red);
            expenseSet.y = 150;
            expenseSet.B = e.b.a.a.d.h_2.a.HORIZONTAL_BEZIER;
            expenseSet.t = chartFragment.getResources().getColor(R.color.primary);
            expenseSet.w = e.b.a.a.j.f_2.d(1.0f);
            expenseSet.u = false;

            final e.b.a.a.d.h_2 incomeSet =
                    new e.b.a.a.d.h_2(incomeEntries, chartFragment.getString(R.string.incomes));
            incomeSet.d = e.b.a.a.c.i_2.a.LEFT;
            incomeSet.h0(chartFragment.getResources().getColor(R.color.value_green));
            incomeSet.l0(chartFragment.getResources().getColor(R.color.text_secondary));
            incomeSet.I = true;
            incomeSet.y = 65;
            incomeSet.k0(3.0f);
            incomeSet.m0(4.0f);
            incomeSet.A = true;
            incomeSet.x = chartFragment.getResources().getColor(R.color.value_green);
            incomeSet.y = 150;
            incomeSet.B = e.b.a.a.d.h_2.a.HORIZONTAL_BEZIER;
            incomeSet.t = chartFragment.getResources().getColor(R.color.primary);
            incomeSet.w = e.b.a.a.j.f_2.d(1.0f);
            incomeSet.u = false;

            final ArrayList<e.b.a.a.g.b.e_2> dataSets = new ArrayList<>();
            dataSets.add(incomeSet);
            dataSets.add(expenseSet);
            final e.b.a.a.d.d_2 data = new e.b.a.a.d.g_2(dataSets);

            final int color = chartFragment.getResources().getColor(R.color.text_secondary);
            for (final Iterator iterator = data.i.iterator(); iterator.hasNext();)
                ((e.b.a.a.g.b.d_2) iterator.next()).t(color);
            for (final Iterator iterator = data.i.iterator(); iterator.hasNext();)
                ((e.b.a.a.g.b.d_2) iterator.next()).P(9.0f);

            // Expense and income get the same value-text settings because the loops cover every
            // set in data.
            chartFragment.chart.setData(data);
        }
        chartFragment.chart.invalidate();
    }
}
