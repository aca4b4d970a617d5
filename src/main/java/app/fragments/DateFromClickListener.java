/*
 * On click, opens a date picker set to the view model's current start date, with the stats
 * fragment as its target so the chosen date comes back through onDateSet.
 */
package app.fragments;

import android.view.View;

import androidx.lifecycle.LiveData;
import app.pickers.DatePickerFragment;

import org.threeten.bp.LocalDate;

public final class DateFromClickListener implements View.OnClickListener {
    public DateFromClickListener(StatsDistributionFragment fragment) {
        this.fragment = fragment;
    }

    public final StatsDistributionFragment fragment;

    @Override public final void onClick(View view) {
        LiveData startDate = fragment.viewModel.startDate;
        if (startDate != null) {
            DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(fragment, (LocalDate) startDate.getValue());
            datePickerFragment.setTargetFragment(fragment, 0);
            // This tag must stay identical to the string that onDateSet compares against, because
            // the tag is what sends the picked date to startDate.
            datePickerFragment.show(fragment.mFragmentManager, "StatsDistributionFragment.FRAGMENT_TAG_DATE_PICKER_FROM");
        }
    }
}
