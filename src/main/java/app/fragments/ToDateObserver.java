package app.fragments;

import app.ui.util.MoneyDateViewUtils;

/**
 * Shows the end date on the to button in short form; a null date leaves the old text.
 */
public final class ToDateObserver implements d.n.r {
    public ToDateObserver(StatsDistributionFragment fragment) {
        this.fragment = fragment;
    }

    public final StatsDistributionFragment fragment;

    @Override public final void a(Object o) {
        StatsDistributionFragment fragment = this.fragment;
        i.a.a.e_2 date = (i.a.a.e_2)o;
        if (date != null) {
            fragment.toButton.setText(MoneyDateViewUtils.formatDate(fragment.getActivity(), date, i.a.a.u.k.SHORT));
        }
    }
}
