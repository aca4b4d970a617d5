package app.fragments;

import android.view.View;
import android.widget.AdapterView;

import fenvitro.wallet.fragments.OperationsFragment;

/**
 * Keeps the operations fragment's filter and spinner position in step with the spinner, and passes
 * the chosen filter on to selectedCategory.
 */
public class OperationsSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final OperationsFragment fragment;

    public OperationsSpinnerListener(OperationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedSpinnerPosition = position;
        fragment.selectedFilter = fragment.filterAdapter.getItem(position);
        // The entry with id -1 means no filter, so it is stored as null rather than as a category.
        if (fragment.selectedFilter.id == -1L) {
            fragment.selectedFilter = null;
        }

        // reset list position when selected filter changes
        fragment.savedListState = null;
        fragment.viewModel.selectedCategory.setValue(fragment.selectedFilter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected the filter is cleared, the same as picking the id -1 entry.
        fragment.selectedFilter = null;

        // reset list position when selected filter changes
        fragment.savedListState = null;
        fragment.viewModel.selectedCategory.setValue(null);
    }
}
