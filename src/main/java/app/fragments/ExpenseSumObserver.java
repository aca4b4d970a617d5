/*
 * Refreshes the summary whenever the expense sum changes, pairing it with the view model's current
 * income sum and treating a missing value on either side as zero.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import fenvitro.wallet.fragments.SummaryFragment;

public final class ExpenseSumObserver implements Observer
{
    public final SummaryFragment summaryFragment;
    
    public ExpenseSumObserver(final SummaryFragment summaryFragment_) { summaryFragment = summaryFragment_; }
    
    @Override
    public final void onChanged(final Object expenseValue)
    {
        Float e = (Float) expenseValue;
        if (e == null) {e = 0f;}
        
        // Income is read here, not observed.
        final float i =
                (summaryFragment.summaryViewModel.incomeSum.getValue() != null) ?
                summaryFragment.summaryViewModel.incomeSum.getValue() : 0;
        
        summaryFragment.updateSummary(i, e);
    }
}
