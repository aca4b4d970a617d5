package app.fragments;

import d.n.r;

import java.util.List;

public final class BudgetsObserver implements r {

  public final BudgetFragment owner;

  public BudgetsObserver(BudgetFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void a(Object o) {
    List operations = (List) o;
    // The delivered list replaces the adapter's items directly, without a copy.
    owner.adapter.items = operations;
    owner.adapter.notifyDataSetChanged();
  }
}
