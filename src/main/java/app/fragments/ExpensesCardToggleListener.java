/*
 * On each click, switches the expenses card's body layout between VISIBLE and GONE through the
 * fragment's shared static helper.
 */
package app.fragments;

import android.view.View;
import android.widget.LinearLayout;

public final class ExpensesCardToggleListener implements View.OnClickListener {
    public ExpensesCardToggleListener(LinearLayout linearLayout) {
        this.layout = linearLayout;
    }

    public final LinearLayout layout;

    @Override public final void onClick(View view) {
        StatsDistributionFragment.toggleVisibility(layout);
    }
}
