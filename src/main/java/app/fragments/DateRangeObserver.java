package app.fragments;

import androidx.lifecycle.Observer;

import app.forms.PeriodOperationsViewModel;

/**
 * Whenever a date arrives, the range is set from that date up to today.
 */
public final class DateRangeObserver implements Observer {
    public DateRangeObserver(StatsDistributionFragment fragment) {
        this.fragment = fragment;
    }

    public final StatsDistributionFragment fragment;

    @Override public final void onChanged(Object o) {
        StatsDistributionFragment fragment = this.fragment;
        i.a.a.e_2 date = (i.a.a.e_2) o;
        if (date != null) {
            i.a.a.e_2 today = i.a.a.e_2.G();
            PeriodOperationsViewModel viewModel = fragment.viewModel;
            viewModel.startDate.setValue(date);
            // today is taken when the date arrives, not when the fragment was created.
            viewModel.endDate.setValue(today);
        }
    }
}
