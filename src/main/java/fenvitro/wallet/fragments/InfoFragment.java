/*
 * Builds an info screen of four tabbed pages: a budget page, two category grids that differ only
 * in an income flag, and a settings page. onCreateView puts the pages and their titles into a
 * pager adapter and links the tab strip to the pager. onResume runs each time the screen returns;
 * it clears the shared toolbar and sets its title.
 */
package fenvitro.wallet.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapters.FragmentPagesAdapter;
import app.fragments.BudgetFragment;
import app.fragments.CategoriesGridFragment;
import app.fragments.ToolbarFragment;
import app.settings.SettingsFragment;

import com.google.android.material.tabs.TabLayout;

import fenvitro.wallet.R;

public class InfoFragment extends ToolbarFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_info, container, false);

        TabLayout tabLayout = result.findViewById(R.id.info_tab_layout);
        ViewPager viewPager = result.findViewById(R.id.info_viewpager);

        // The two bundles hold the same key with opposite values, so one grid instance gets false
        // (expenses) and the other gets true (incomes).
        Bundle bundleExpense = new Bundle();
        bundleExpense.putBoolean("CategoriesGridFragment.ARGUMENT_IS_INCOME", false);

        Bundle bundleIncome = new Bundle();
        bundleIncome.putBoolean("CategoriesGridFragment.ARGUMENT_IS_INCOME", true);

        Fragment expenseTab = new CategoriesGridFragment();
        Fragment incomeTab = new CategoriesGridFragment();
        expenseTab.setArguments(bundleExpense);
        incomeTab.setArguments(bundleIncome);

        Fragment[] choices = new Fragment[]{new BudgetFragment(),
                expenseTab,
                incomeTab,
                new SettingsFragment()
        };
        // Titles must stay in the same order as choices, since the adapter is given both arrays
        // and the tab strip shows these names for the matching pages.
        String[] choiceNames = new String[]{getString(R.string.budget),
                getString(R.string.expenses),
                getString(R.string.incomes),
                getString(R.string.menu_settings)
        };

        FragmentPagesAdapter adapter = new FragmentPagesAdapter(getChildSupportFragmentManager(), choices, choiceNames);
        viewPager.setAdapter(adapter);
        // With the limit one below the page count, every page stays within reach of whichever page
        // is current, so none of them is torn down while swiping.
        viewPager.setOffscreenPageLimit(adapter.pages.length - 1);
        tabLayout.setupWithViewPager(viewPager);

        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar items are hidden before the title is set, and the title is skipped when the
        // inherited activity field is null.
        hideToolbarItems();

        if (activity != null) {
            activity.toolbar.setTitle(R.string.info);
        }
    }
}
