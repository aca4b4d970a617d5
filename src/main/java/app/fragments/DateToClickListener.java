/*
 * On click, opens a date picker set to the current end date. The picked date comes back through
 * StatsDistributionFragment.onDateSet.
 */
package app.fragments;

import android.view.View;

import androidx.lifecycle.LiveData;
import app.pickers.DatePickerFragment;

import org.threeten.bp.LocalDate;

public final class DateToClickListener implements View.OnClickListener {
    public DateToClickListener(StatsDistributionFragment fragment) {
        this.fragment = fragment;
    }

    public final StatsDistributionFragment fragment;

    @Override public final void onClick(View view) {
        LiveData endDate = fragment.viewModel.endDate;
        if (endDate != null) {
            DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(fragment, (LocalDate) endDate.getValue());
            datePickerFragment.setTargetFragment(fragment, 0);
            // onDateSet matches this exact tag to pass the date on to setPeriod as the new end
            // date, so both strings must stay the same.
            datePickerFragment.show(fragment.mFragmentManager, "StatsDistributionFragment.FRAGMENT_TAG_DATE_PICKER_TO");
        }
    }
}
