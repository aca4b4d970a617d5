/*
 * Opens the budget picker for a tapped row. It stores the row's CategoryTotal in
 * BudgetFragment.selectedBudget and sets selecting before showing the dialog, so taps while a
 * picker is open are ignored.
 */
package app.fragments;

import android.view.View;
import android.widget.AdapterView;

import app.category.CategoryTotal;

public final class BudgetItemClickListener implements AdapterView.OnItemClickListener {

  public final BudgetFragment owner;

  public BudgetItemClickListener(BudgetFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (!owner.selecting) {
      owner.selectedBudget = (CategoryTotal) parent.getItemAtPosition(position);
      owner.selecting = true;
      owner.showDecimalPickerDialog(null);
    }
  }
}
