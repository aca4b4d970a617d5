/*
 * On each click, switches the incomes card's body layout between VISIBLE and GONE through the
 * fragment's shared static helper.
 */
package app.fragments;

import android.view.View;
import android.widget.LinearLayout;

public final class IncomesCardToggleListener implements View.OnClickListener {
    public IncomesCardToggleListener(LinearLayout linearLayout) {
        this.layout = linearLayout;
    }

    public final LinearLayout layout;

    @Override public final void onClick(View view) {
        StatsDistributionFragment.toggleVisibility(layout);
    }
}
