package app.fragments;

import androidx.lifecycle.Observer;

import app.ui.util.MoneyDateViewUtils;

/**
 * Shows the start date on the from button in short form; a null date leaves the old text.
 */
public final class FromDateObserver implements Observer {
    public FromDateObserver(StatsDistributionFragment fragment) {
        this.fragment = fragment;
    }

    public final StatsDistributionFragment fragment;

    @Override public final void onChanged(Object o) {
        StatsDistributionFragment fragment = this.fragment;
        i.a.a.e_2 date = (i.a.a.e_2)o;
        if (date != null) {
            fragment.fromButton.setText(MoneyDateViewUtils.formatDate(fragment.m(), date, i.a.a.u.k.SHORT));
        }
    }
}
