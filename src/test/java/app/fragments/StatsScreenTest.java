/*
 * Checks the stats screen against operations inserted into the store: pie slices and legend rows
 * for each category within the picked date range, an empty-state text, and then the monthly line
 * chart on the second tab. pickDate drives the from and to buttons through their DatePickerDialog
 * and settles after each step. The range filters are applied one after the other, so each later
 * assert relies on the range left by the earlier picks.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.category.Category;
import app.category.Operation;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.tabs.TabLayout;

import fenvitro.wallet.R;
import fenvitro.wallet.TestSupport;
import fenvitro.wallet.activities.MainActivity;
import fenvitro.wallet.graphs.PieGraph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;

import static fenvitro.wallet.TestSupport.insert;
import static org.junit.Assert.assertEquals;

/** The stats screen: category pies for a picked date range, and the monthly chart. */
@RunWith(RobolectricTestRunner.class)
public class StatsScreenTest {

    /**
     * Takes a month from 1 to 12; DatePickerDialog counts months from 0, hence month - 1 below.
     */
    static void pickDate(MainActivity main, int buttonId, int year, int month, int day) {
        main.findViewById(buttonId).performClick();
        TestSupport.settle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
    }

    @Test
    public void piesFollowThePickedRangeAndTheChartShowsEachMonth() {
        MainActivity main = TestSupport.startMain();
        LocalDate today = LocalDate.now();
        // January 1 of last year puts every operation in the past, and the chart's first month
        // falls on that January.
        LocalDate start = LocalDate.of(today.getYear() - 1, 1, 1);
        long food = insert(new Category(0, "Food", false, Color.BLUE, null));
        long rent = insert(new Category(0, "Rent", false, Color.BLUE, null));
        long salary = insert(new Category(0, "Salary", true, Color.BLUE, null));
        insert(new Operation(0, 30, false, "", food, LocalDate.of(start.getYear(), 1, 10)));
        insert(new Operation(0, 70, false, "", rent, LocalDate.of(start.getYear(), 3, 5)));
        insert(new Operation(0, 100, true, "", salary, LocalDate.of(start.getYear(), 3, 20)));
        TestSupport.navigate(main, R.id.navigation_stats);
        PieGraph expenses = main.findViewById(R.id.graph_expenses);
        PieGraph incomes = main.findViewById(R.id.graph_incomes);
        // The default range takes in all three operations: two expense categories and one income
        // category.
        assertEquals(2, expenses.slices.size());
        assertEquals(1, incomes.slices.size());

        // A start of February 1 drops the food operation of January 10, so rent alone remains,
        // with a slice width equal to its amount of 70.
        pickDate(main, R.id.button_stats_from, start.getYear(), 2, 1);
        assertEquals(1, expenses.slices.size());
        assertEquals(70f, expenses.slices.get(0).width, 0f);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.list_stat_legend_expenses)).getChildCount());
        // An end of March 10 drops the salary of March 20, so the income pie is hidden and its
        // empty text shown.
        pickDate(main, R.id.button_stats_to, start.getYear(), 3, 10);
        assertEquals(View.GONE, incomes.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.text_empty_stat_income).getVisibility());

        ((TabLayout) main.findViewById(R.id.stats_tab_layout)).getTabAt(1).view.performClick();
        TestSupport.settle();
        LineChart chart = main.findViewById(R.id.chart1);
        assertEquals(View.VISIBLE, ((View) chart.getParent()).getVisibility());
        // Data set 0 holds incomes and set 1 expenses.
        LineDataSet incomeSet = (LineDataSet) chart.getData().mDataSets.get(0);
        LineDataSet expenseSet = (LineDataSet) chart.getData().mDataSets.get(1);
        // The chart is expected to have one entry per month from last January through the current
        // month, so in May that is 12 + 5 = 17, whatever range the pies use.
        assertEquals(12 + today.getMonthValue(), expenseSet.entries.size());
        // Entry 0 is January with food 30, entry 1 is February with nothing, and entry 2 is March
        // with the salary of 100.
        assertEquals(30f, expenseSet.entries.get(0).y, 0f);
        assertEquals(100f, incomeSet.entries.get(2).y, 0f);
        assertEquals(0f, incomeSet.entries.get(1).y, 0f);
    }
}
