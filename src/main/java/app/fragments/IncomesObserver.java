/*
 * Redraws the incomes pie chart and its legend each time the list of per-category totals changes.
 * Each update first clears the old slices and rows, then shows either the empty-state text or the
 * chart. It then makes two passes over the same list. The first adds a slice for each nonzero
 * total and sums the totals; the second inflates a legend row for each nonzero total with its
 * amount and its share of that sum. It writes into the fragment's graph, legend and selectedSlice
 * fields, so onViewCreated must have run first.
 */
package app.fragments;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.category.Category;
import app.category.CategoryTotal;
import app.summary.chart.ShapeHolder;
import app.ui.util.MoneyDateViewUtils;
import fenvitro.wallet.R;
import fenvitro.wallet.graphs.PieGraph;

import java.util.Iterator;
import java.util.List;

public final class IncomesObserver implements Observer {
    public IncomesObserver(StatsDistributionFragment fragment) {
        this.fragment = fragment;
    }

    public final StatsDistributionFragment fragment;

    @Override public final void onChanged(Object o) {
        List<CategoryTotal> categoryTotals = (List<CategoryTotal>)o;
        PieGraph currentGraph = fragment.incomesGraph;
        if (currentGraph != null) {
            // Clearing first keeps repeated updates from piling slices and rows from earlier lists
            // on top of each other.
            currentGraph.clearSlices();
            fragment.incomesLegend.removeAllViews();

            boolean incomeExists = false;
            Iterator iterator = categoryTotals.iterator();
            // Only a strictly positive total counts. If every total is zero or negative, the empty
            // text is shown and the update stops.
            while (iterator.hasNext()) {
                CategoryTotal categoryTotal = (CategoryTotal) iterator.next();
                if (categoryTotal.total > 0) {
                    incomeExists = true;
                    break;
                }
            }
            if (!incomeExists) {
                fragment.setIncomesVisible(false);
                return;
            } else {
                fragment.setIncomesVisible(true);
            }

            fragment.incomesGraph.setThickness(70);
            float incomeSum = 0f;
            for (CategoryTotal categoryTotal : categoryTotals) {
                // Id 0 marks totals that have no category. These take the default income
                // category's name and colour, and the list's own items are changed in place.
                if (categoryTotal.categoryId == 0) {
                    Category category = MoneyDateViewUtils.defaultCategory(fragment.requireContext(), true);
                    categoryTotal.color = category.color;
                    categoryTotal.name = category.name;
                }
                // Totals keep their sign here. For example, totals 200 and 600 give incomeSum 800,
                // with shares of 25.00% and 75.00%.
                float income = categoryTotal.total;
                if (income != 0) {
                    // selectedSlice is replaced on every slice, so afterwards it holds the last
                    // one added. This field is shared with the expenses observer.
                    fragment.selectedSlice =
                            new ShapeHolder();
                    fragment.selectedSlice.color = categoryTotal.color;
                    fragment.selectedSlice.width = income;
                    currentGraph.slices.add(fragment.selectedSlice);
                    currentGraph.postInvalidate();
                    incomeSum += income;
                }
            }

            // A placeholder, so the variable holds a view for the removeView below even when no
            // row is added.
            ImageView divider = new ImageView(fragment.getActivity());
            for (CategoryTotal categoryTotal : categoryTotals) {
                float income = categoryTotal.total;
                if (income != 0) {
                    LinearLayout legendRow = (LinearLayout)
                            LayoutInflater.from(fragment.getActivity()).
                                    inflate(R.layout.tablerow_legend, fragment.incomesLegend, false);
                    ((TextView) legendRow.findViewById(R.id.row_name)).setText(categoryTotal.name);
                    ((TextView) legendRow.findViewById(R.id.row_name)).setTextColor(categoryTotal.color);
                    ((TextView) legendRow.findViewById(R.id.row_value)).setText(MoneyDateViewUtils.formatMoney(fragment.getActivity(), income));
                    ((TextView) legendRow.findViewById(R.id.row_percent)).setText(String.format("%.2f%%", income / incomeSum * 100));
                    fragment.incomesLegend.addView(legendRow);
                    // A fresh 2-pixel, full-width divider follows every row, and the last one is
                    // removed after the loop.
                    divider = new ImageView(fragment.getActivity());
                    LinearLayout.LayoutParams divParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                    divParams.setMargins(5, 10, 5, 10);
                    divider.setLayoutParams(divParams);
                    divider.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.legend_divider));
                    fragment.incomesLegend.addView(divider);
                }
            }
            // Dropping the final divider leaves dividers only between rows.
            fragment.incomesLegend.removeView(divider);
        }
    }
}
