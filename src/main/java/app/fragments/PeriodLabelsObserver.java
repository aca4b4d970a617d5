/*
 * Rebuilds the period picker's titles and date-range subtitles when the earliest date arrives,
 * covering this month, this week and all time, each ending today, then tells the adapter to
 * redraw. A null date leaves the adapter unchanged.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import fenvitro.wallet.R;
import fenvitro.wallet.fragments.SummaryFragment;

import app.ui.util.MoneyDateViewUtils;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;

public final class PeriodLabelsObserver implements Observer
{
	public final SummaryFragment summaryFragment;
	
	public PeriodLabelsObserver(final SummaryFragment summaryFragment_) { summaryFragment = summaryFragment_; }
	
	@Override
	public final void onChanged(final Object firstDateObj)
	{
		LocalDate firstDate = (LocalDate) firstDateObj;
		if (firstDate != null)
		{
			// Today is read once so that all three subtitles end on the same day.
			final LocalDate today = LocalDate.now();
			final LocalDate monthStart = MoneyDateViewUtils.startOfMonth();
			final LocalDate thisWeekFirstDay = MoneyDateViewUtils.getThisWeekStart();

			// Labels and subLabels must share the order month, week,
			// all time, so each position in the adapter shows a matching pair.
			final ArrayList<String> labels = new ArrayList<>();
			labels.add(MoneyDateViewUtils.formatMonthYear(monthStart));
			labels.add(summaryFragment.getString(R.string.this_week));
			labels.add(summaryFragment.getString(R.string.all_time));
			// The lists are replaced whole rather than edited in place.
			summaryFragment.periodAdapter.labels = labels;

			final ArrayList<String> subLabels = new ArrayList<>();
			subLabels.add(MoneyDateViewUtils.rangeLabel(summaryFragment.getActivity(), monthStart, today));
			subLabels.add(MoneyDateViewUtils.rangeLabel(summaryFragment.getActivity(), thisWeekFirstDay, today));
			// Only the all-time range depends on the observed value: it runs from the first date
			// to today.
			subLabels.add(MoneyDateViewUtils.rangeLabel(summaryFragment.getActivity(), firstDate, today));
			summaryFragment.periodAdapter.subLabels = subLabels;

			summaryFragment.periodAdapter.notifyDataSetChanged();
		}
	}
}
