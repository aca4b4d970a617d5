/*
 * Each time the view model's start date changes, shows it on the "from" button in the short date
 * style. A null date leaves the old text in place.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import app.ui.util.MoneyDateViewUtils;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.FormatStyle;

public final class FromDateObserver implements Observer {
    public FromDateObserver(StatsDistributionFragment fragment) {
        this.fragment = fragment;
    }

    public final StatsDistributionFragment fragment;

    @Override public final void onChanged(Object o) {
        LocalDate date = (LocalDate)o;
        if (date != null) {
            fragment.fromButton.setText(MoneyDateViewUtils.formatDate(fragment.getActivity(), date, FormatStyle.SHORT));
        }
    }
}
