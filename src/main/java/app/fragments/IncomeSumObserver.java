/*
 * Redraws the summary whenever the income sum changes, pairing the new value with the expense
 * sum's current value.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import fenvitro.wallet.fragments.SummaryFragment;

public final class IncomeSumObserver implements Observer
{
	public final SummaryFragment summaryFragment;
	
	public IncomeSumObserver(final SummaryFragment summaryFragment_) { summaryFragment = summaryFragment_; }
	
	/**
	 * Mirrors ExpenseSumObserver for income changes. A missing expense sum counts as 0.
	 */
	@Override
	public final void onChanged(final Object incomeValue)
	{
		Float i = (Float) incomeValue;
		if (i == null) {i = 0f;}

		// getValue() is read twice, once for the null test and once for the value, and a non-null
		// Float is unboxed to float.
		final float e =
				(summaryFragment.summaryViewModel.expenseSum.getValue() != null)
						? summaryFragment.summaryViewModel.expenseSum.getValue() : 0;

		summaryFragment.updateSummary(i, e);
	}
}
