/*
 * Inserts four operations spread over two months and checks the line chart on the stats screen's
 * second tab. The chart is expected to hold two sets, incomes and expenses, each with one point
 * per month that sums that month's operations, starting from the earliest month, and its x-axis
 * labels read month/two-digit year. values turns a set into its y values so that a whole series
 * can be compared as one string.
 */
package app.fragments;

import app.category.Operation;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import fenvitro.wallet.R;
import fenvitro.wallet.TestSupport;
import fenvitro.wallet.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TimeStatsFragmentTest {

    @Test
    public void chartShowsOneIncomeAndOneExpensePointPerMonth() {
        MainActivity activity = TestSupport.startMain();
        LocalDate now = LocalDate.now();
        // Both dates fall on the 15th, two months apart, so the chart spans exactly three months.
        LocalDate thisMonth = LocalDate.of(now.getYear(), now.getMonthValue(), 15);
        LocalDate twoMonthsAgo = thisMonth.plusMonths(-2);
        // Every operation uses category id 0; only the month and the income flag decide where each
        // one is counted.
        for (Operation operation : new Operation[] {
                new Operation(0, 100f, true, "pay", 0, thisMonth),
                new Operation(0, 40f, false, "food", 0, thisMonth),
                new Operation(0, 10f, false, "bus", 0, thisMonth),
                new Operation(0, 30f, false, "rent", 0, twoMonthsAgo)}) {
            TestSupport.insert(operation);
        }
        // Lets the inserts finish before the stats screen reads them.
        TestSupport.settle();

        TestSupport.navigate(activity, R.id.navigation_stats);
        activity.statsTabs.getTabAt(1).view.performClick();
        TestSupport.settle();

        LineChart chart = activity.findViewById(R.id.chart1);
        List<?> sets = chart.getData().mDataSets;
        assertEquals(2, sets.size());
        LineDataSet incomes = (LineDataSet) sets.get(0);
        LineDataSet expenses = (LineDataSet) sets.get(1);
        assertEquals(activity.getString(R.string.incomes), incomes.label);
        assertEquals(activity.getString(R.string.expenses), expenses.label);
        // The only income, pay 100, is in the current month; the month two months ago and last
        // month are 0.
        assertEquals("[0.0, 0.0, 100.0]", values(incomes).toString());
        // Rent gives 30 two months ago, last month is empty, and this month sums 40 + 10 = 50.
        assertEquals("[30.0, 0.0, 50.0]", values(expenses).toString());
        // The label for x = 0 is the month number with no padding, a slash and the year mod 100;
        // for March 2024 that is "3/24".
        assertEquals(twoMonthsAgo.getMonthValue() + "/" + twoMonthsAgo.getYear() % 100, chart.getXAxis().mAxisValueFormatter.getAxisLabel(0f, chart.getXAxis()));
    }

    /**
     * Collects each entry's y, so that List.toString prints Floats such as "100.0" in the form the
     * asserts compare.
     */
    private static List<Float> values(LineDataSet set) {
        List<Float> values = new ArrayList<>();
        for (Entry entry : set.entries) {
            values.add(entry.y);
        }
        return values;
    }
}
