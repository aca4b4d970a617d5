/*
 * Passes the summary spinner's selected position straight to the view model as a period index, so
 * the spinner items must be in the same order as the periods.
 */
package app.fragments;

import android.view.View;
import android.widget.AdapterView;

import fenvitro.wallet.fragments.SummaryFragment;

public class SummaryPeriodSelectListener implements AdapterView.OnItemSelectedListener {
    public final SummaryFragment fragment;

    public SummaryPeriodSelectListener(SummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.summaryViewModel.selectPeriod(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected, the period falls back to index 0.
        fragment.summaryViewModel.selectPeriod(0);
    }
}
