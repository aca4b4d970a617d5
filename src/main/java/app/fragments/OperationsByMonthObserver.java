/*
 * Groups the operations into month sections for the operations fragment's expandable list, then
 * restores or resets its scroll position. Operations are bucketed under a month title in the order
 * they arrive. The adapter gets both the map and its list of keys, and the loading state is set to
 * false before the work and back to true after it.
 */
package app.fragments;

import android.os.Parcelable;

import androidx.lifecycle.Observer;

import app.adapters.OperationListAdapter;
import app.category.OperationWithCategory;
import app.ui.util.MoneyDateViewUtils;
import fenvitro.wallet.fragments.OperationsFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.threeten.bp.LocalDate;

public final class OperationsByMonthObserver implements Observer {
    public OperationsByMonthObserver(OperationsFragment fragment) {
        this.fragment = fragment;
    }

    public final OperationsFragment fragment;

    @Override public final void onChanged(Object o) {
        List<OperationWithCategory> operations = (List<OperationWithCategory>) o;
        // This runs before the null check, so a null list leaves the fragment in the false state
        // with the adapter untouched.
        fragment.updateLoadingState(false);

        if (operations != null) {
            // Insertion order is kept, so each section appears where its month first shows up in
            // the incoming list.
            LinkedHashMap<String, List<OperationWithCategory>> groupedOperations = new LinkedHashMap<>();
            for (OperationWithCategory operationWithCategory: operations) {
                LocalDate currentDate = operationWithCategory.operation.date;
                String monthTitle = "";
                // Only dates whose year differs from today's get it appended; all other dates share
                // the bare month title.
                if (currentDate.getYear() != LocalDate.now().getYear()) {
                    monthTitle = MoneyDateViewUtils.formatMonth(currentDate) + " " + currentDate.getYear();
                }
                else {
                    monthTitle = MoneyDateViewUtils.formatMonth(currentDate);
                }

                // The first operation of a month starts that month's list, and later ones are
                // appended to it.
                if (!groupedOperations.containsKey(monthTitle)){
                    List<OperationWithCategory> monthOperations = new ArrayList<>();
                    monthOperations.add(operationWithCategory);
                    groupedOperations.put(monthTitle, monthOperations);
                }
                else {
                    List<OperationWithCategory> monthOperations = groupedOperations.get(monthTitle);
                    monthOperations.add(operationWithCategory);
                    groupedOperations.put(monthTitle, monthOperations);
                }
            }

            OperationListAdapter adapter = fragment.operationsAdapter;
            adapter.operationsByMonth = groupedOperations;
            // months must hold the map's keys in the same order, because a group position indexes
            // into both.
            adapter.months = new ArrayList<>(adapter.operationsByMonth.keySet());
            fragment.operationsAdapter.notifyDataSetChanged();

            // With no groups there is no group 0 to expand, so the positioning step is skipped.
            if (!groupedOperations.isEmpty()) {
                Parcelable savedListState = fragment.savedListState;
                // A saved state, which OperationsSpinnerListener clears on each filter change,
                // brings back the previous scroll position. Without one, the first month is
                // expanded.
                if (savedListState != null) {
                    fragment.listView.onRestoreInstanceState(savedListState);
                    fragment.listView.setSelectionFromTop(fragment.savedFirstVisiblePosition, fragment.savedListTop);
                } else {
                    fragment.listView.expandGroup(0);
                }
            }
            fragment.updateLoadingState(true);
        }
    }
}
