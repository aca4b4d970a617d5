/*
 * Receives each category list for the grid, copies every category so its budget is never null,
 * loads the copies into the fragment's adapter, and shows the empty view when no categories
 * arrived.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.adapters.CategoryAdapter;
import app.category.Category;

public final class CategoryListObserver implements Observer {

  public final CategoriesGridFragment owner;

  public CategoryListObserver(CategoriesGridFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object o) {
    List<Category> categories = (List<Category>) o;
    final ArrayList<Category> clean = new ArrayList<>();
    for (Category c : categories) {
      // a missing budget is copied as -1
      final Category copy = new Category(c.id, c.name, c.isIncome, c.color,
          c.budget != null ? c.budget : -1.0F);
      clean.add(copy);
    }
    final CategoryAdapter adapter = owner.adapter;
    // The adapter exists only after onViewCreated; the list is then replaced as a whole rather
    // than merged.
    if (adapter != null) {
      adapter.clear();
      adapter.addAll(clean);
      adapter.notifyDataSetChanged();
    }
    // Example: an empty list hides the grid and shows the empty text, while one or more categories
    // does the reverse.
    owner.showEmptyState(clean.isEmpty());
  }
}
