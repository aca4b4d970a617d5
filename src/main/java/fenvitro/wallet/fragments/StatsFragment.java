/*
 * Hosts two statistics pages, a distribution view and a time view, in a pager. It uses a tab strip
 * owned by the activity rather than one from its own layout. onCreateView clears the toolbar, sets
 * the title, shows the activity's tabs, queues a tab setup runnable and then attaches the pages.
 */
package fenvitro.wallet.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.adapters.FragmentPagesAdapter;
import app.fragments.StatsDistributionFragment;
import app.fragments.TabSetupRunnable;
import app.fragments.TimeStatsFragment;
import app.fragments.ToolbarFragment;

import com.google.android.material.tabs.TabLayout;

import fenvitro.wallet.R;

public class StatsFragment extends ToolbarFragment {

    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_stats, container, false);

        viewPager = result.findViewById(R.id.viewpager);
        hideToolbarItems();

        if (activity != null) {
            activity.toolbar.setTitle(R.string.statistics);
        }
        // On the first view, the tab strip is fetched from the activity and kept in the field.
        // Later views reuse the field and only make the activity's strip visible again.
        if (tabLayout == null) {
            tabLayout = activity == null ? null : activity.statsTabs;
            if (tabLayout != null) {
                tabLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (activity != null) {
                activity.statsTabs.setVisibility(View.VISIBLE);
            }
        }
        // post queues the runnable on the tab strip's message queue, so it runs after the current
        // layout work rather than immediately.
        tabLayout.post(new TabSetupRunnable(this));

        Fragment[] choices = new Fragment[] { new StatsDistributionFragment(),
                new TimeStatsFragment() };
        FragmentManager fm = getChildSupportFragmentManager();
        FragmentPagesAdapter adapter = new FragmentPagesAdapter(fm, choices);
        viewPager.setAdapter(adapter);
        // Two pages give a limit of 1, so both pages stay alive.
        viewPager.setOffscreenPageLimit(adapter.pages.length - 1);

        return result;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }
}
