/*
 * Connects the stats screen's tab bar to its view pager, then gives the first two tabs their
 * icons.
 */
package app.fragments;

import com.google.android.material.tabs.TabLayout;

import fenvitro.wallet.R;
import fenvitro.wallet.fragments.StatsFragment;

public final class TabSetupRunnable implements Runnable {
    public final StatsFragment fragment;

    public TabSetupRunnable(StatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void run() {
        // This call builds the tabs from the pager, so the icons can only be set after it.
        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
        TabLayout.Tab tab = fragment.tabLayout.getTabAt(0);
        // getTabAt returns null for an index that has no tab, so fewer than two tabs cause no
        // error.
        if (tab != null) {
            tab.setIcon(R.drawable.ic_data_usage_white_24dp);
        }
        tab = fragment.tabLayout.getTabAt(1);
        if (tab != null) {
            tab.setIcon(R.drawable.stats_time);
        }
    }
}
