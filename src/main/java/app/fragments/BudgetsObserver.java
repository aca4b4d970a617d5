/*
 * Replaces the budget adapter's items with each new list of category totals from the view model,
 * then redraws the list.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import java.util.List;

public final class BudgetsObserver implements Observer {

  public final BudgetFragment owner;

  public BudgetsObserver(BudgetFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object o) {
    List categoryTotals = (List) o;
    owner.adapter.items = categoryTotals;
    owner.adapter.notifyDataSetChanged();
  }
}
