/*
 * Turns category totals into the summary screen's budget view. It reads the selected range from
 * the fragment's view model and hides the graph with an explanatory text unless the range
 * qualifies. Otherwise it sums spending and budgets over the budgeted categories and feeds both
 * amounts and their percentage to the graph and its text.
 */
package app.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import fenvitro.wallet.R;
import fenvitro.wallet.fragments.SummaryFragment;

import app.category.CategoryTotal;
import app.ui.util.MoneyDateViewUtils;

import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalDate;

public final class BudgetObserver implements Observer
{
	public final SummaryFragment summaryFragment;
	
	public BudgetObserver(final SummaryFragment summaryFragment_) { summaryFragment = summaryFragment_; }
	
	@Override
	public final void onChanged(final Object categoriesObj)
	{
		final List<CategoryTotal> categories = (List<CategoryTotal>) categoriesObj;

		// If time range is not "this month" or "this week", then budget is not available
		final LocalDate firstDate = summaryFragment.summaryViewModel.startDate.getValue(),
						lastDate = summaryFragment.summaryViewModel.endDate.getValue();
		final LocalDate today = LocalDate.now(), monthStart = MoneyDateViewUtils.startOfMonth(),
				thisWeekFirstDay = MoneyDateViewUtils.getThisWeekStart();
		// A budget is only shown when the range ends today and starts at this month's start or
		// this week's start.
		if (!(today.equals(lastDate) &&
					(monthStart.equals(firstDate) || thisWeekFirstDay.equals(firstDate))))
		{
			summaryFragment.budgetGraph.setVisibility(View.GONE);
			summaryFragment.budgetText.setText(R.string.budget_not_available);

			return;
		}
		summaryFragment.budgetGraph.setVisibility(View.VISIBLE);

		float spent = 0, max = 0;
		// Categories with id 0 are left out along with unbudgeted ones, so only categories
		// carrying a real budget add to both totals.
		for (final CategoryTotal total : categories)
		{
			// -1 marks a category without a budget
			if (total.id != 0 && total.budget != null && total.budget != -1.0f)
			{
				spent += total.sum;
				max += total.budget;
			}
		}

		// A zero total budget leaves nothing to compare against and also keeps the percentage from
		// dividing by zero; for example, sums of -150 spent against 200 budgeted give abs 150 and
		// 75 percent.
		if (max != 0)
		{
			spent = Math.abs(spent);
			summaryFragment.budgetText.setText(
					String.format(Locale.getDefault(),
							summaryFragment.getString(R.string.expenses_percent_budget),
							(spent / max) * 100));

			summaryFragment.budgetGraph.actualAmount = Math.abs(spent);
			summaryFragment.budgetGraph.budgetAmount = Math.abs(max);
			summaryFragment.budgetGraph.postInvalidate();
			summaryFragment.budgetGraph.invalidate();
		}
		else
		{
			summaryFragment.budgetGraph.setVisibility(View.GONE);
			summaryFragment.budgetText.setText(R.string.no_budget);
		}
	}
}
