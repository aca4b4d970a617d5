package app.fragments;

import fenvitro.wallet.R;
import fenvitro.wallet.fragments.SummaryFragment;

import app.ui.util.MoneyDateViewUtils;

import d.n.r;

import i.a.a.e_2;

import java.util.ArrayList;

public final class PeriodLabelsObserver implements r
{
	public final SummaryFragment summaryFragment;
	
	public PeriodLabelsObserver(final SummaryFragment summaryFragment_) { summaryFragment = summaryFragment_; }
	
	/**
	 * Without a first date nothing is updated, and the previous labels stay.
	 */
	@Override
	public final void a(final Object firstDateObj)
	{
		e_2 firstDate = (e_2) firstDateObj;
		if (firstDate != null)
		{
			final e_2 today = e_2.G();
			final e_2 thisDay = MoneyDateViewUtils.startOfMonth();
			final e_2 thisWeekFirstDay = MoneyDateViewUtils.getThisWeekStart();

			// Labels and subLabels must share the order month (thisDay holds its first day), week,
			// all time, so each position in the adapter shows a matching pair.
			final ArrayList<String> labels = new ArrayList<>();
			labels.add(MoneyDateViewUtils.formatMonthYear(thisDay));
			labels.add(summaryFragment.getString(R.string.this_week));
			labels.add(summaryFragment.getString(R.string.all_time));
			summaryFragment.periodAdapter.labels = labels;

			final ArrayList<String> subLabels = new ArrayList<>();
			subLabels.add(MoneyDateViewUtils.rangeLabel(summaryFragment.getActivity(), thisDay, today));
			subLabels.add(MoneyDateViewUtils.rangeLabel(summaryFragment.getActivity(), thisWeekFirstDay, today));
			// All time runs from the first recorded date to today.
			subLabels.add(MoneyDateViewUtils.rangeLabel(summaryFragment.getActivity(), firstDate, today));
			summaryFragment.periodAdapter.subLabels = subLabels;

			summaryFragment.periodAdapter.notifyDataSetChanged();
		}
	}
}
