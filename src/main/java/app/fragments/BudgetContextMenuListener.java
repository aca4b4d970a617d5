/*
 * Builds the long-press menu for the budget list: it records the pressed row's CategoryTotal in
 * BudgetFragment.selectedBudget and offers one delete item. BudgetFragment.onContextItemSelected
 * later reads that field, so this menu must be built before a menu choice is handled.
 */
package app.fragments;

import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

import fenvitro.wallet.R;

import app.category.CategoryTotal;

public final class BudgetContextMenuListener implements View.OnCreateContextMenuListener {

  public final BudgetFragment owner;

  public BudgetContextMenuListener(BudgetFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onCreateContextMenu(ContextMenu contextMenu, View view,
      ContextMenu.ContextMenuInfo contextMenuInfo) {
    // Other views are skipped because contextMenuInfo is cast to AdapterContextMenuInfo only for
    // the list.
    if (view.getId() == android.R.id.list) {
      AdapterView.AdapterContextMenuInfo info =
          (AdapterView.AdapterContextMenuInfo) contextMenuInfo;
      owner.selectedBudget = owner.adapter.getBudget(info.position);
      final CategoryTotal selected = owner.selectedBudget;
      // If the adapter has no budget at that position, selectedBudget has still been overwritten
      // with null and the menu stays empty.
      if (selected != null) {
        contextMenu.setHeaderTitle(selected.name);
        // Item id 0 must match the delete case in BudgetFragment.onContextItemSelected.
        contextMenu.add(0, 0, 0, owner.getString(R.string.delete_budget));
      }
    }
  }
}
