/*
 * Each time the earliest date reported by the view model changes, resets the period to run from
 * that date through today.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import app.forms.PeriodOperationsViewModel;

import org.threeten.bp.LocalDate;

public final class DateRangeObserver implements Observer {
    public DateRangeObserver(StatsDistributionFragment fragment) {
        this.fragment = fragment;
    }

    public final StatsDistributionFragment fragment;

    @Override public final void onChanged(Object o) {
        LocalDate date = (LocalDate) o;
        // A null date leaves the current period as it is. startDate is set before endDate, so
        // start-date observers are notified first.
        if (date != null) {
            LocalDate today = LocalDate.now();
            PeriodOperationsViewModel viewModel = fragment.viewModel;
            viewModel.startDate.setValue(date);
            viewModel.endDate.setValue(today);
        }
    }
}
