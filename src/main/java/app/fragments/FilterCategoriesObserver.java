/*
 * Rebuilds the operations filter spinner's entries from each category list. The two default
 * categories are appended, the list is sorted with CategoryComparator, and an entry with id -1
 * labelled with the operations string is put first. The fragment's saved spinner position is then
 * reapplied and the adapter is refreshed.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import fenvitro.wallet.R;
import fenvitro.wallet.fragments.OperationsFragment;

import java.util.Collections;
import java.util.List;

import app.category.Category;
import app.ui.util.MoneyDateViewUtils;

public final class FilterCategoriesObserver implements Observer {

  public final OperationsFragment fragment;

  public FilterCategoriesObserver(OperationsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object o) {
    final List<Category> categoryList = (List<Category>) o;
    categoryList.add(MoneyDateViewUtils.defaultCategory(fragment.requireContext(), false));
    categoryList.add(MoneyDateViewUtils.defaultCategory(fragment.requireContext(), true));
    Collections.sort(categoryList, CategoryComparator.instance);
    // leading entry that stands for all operations
    final Category allOperationsEntry = new Category(-1L, fragment.getString(R.string.operations), false, 0, null);
    // It is inserted after sorting so it stays at position 0; for example, two stored categories
    // give five entries: this one, then the four sorted categories.
    categoryList.add(0, allOperationsEntry);
    fragment.filterAdapter.categories.clear();
    fragment.filterAdapter.categories.addAll(categoryList);
    fragment.filterSpinner.setSelection(fragment.selectedSpinnerPosition);
    fragment.filterAdapter.notifyDataSetChanged();
  }
}
