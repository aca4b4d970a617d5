/*
 * Builds the category picker's list whenever categories of the picker's type change. A null list
 * becomes an empty one, the default category for that type is appended, and a new
 * CategoryDialogAdapter replaces the old one. The row whose id equals the dialog's categoryId is
 * marked selected before the adapter is attached.
 */
package app.pickers;

import androidx.lifecycle.Observer;

import app.adapters.CategoryDialogAdapter;
import app.category.Category;
import app.ui.util.MoneyDateViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class CategoriesObserver implements Observer {

  public final CategoryPickerDialog fragment;

  public CategoriesObserver(CategoryPickerDialog fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object o) {
    List<Category> categories = (List<Category>) o;
    final Category defaultCategory;
    List<Category> categoryList;
    if (categories == null) {
      categoryList = new ArrayList<>();
    } else {
      categoryList = categories;
    }
    defaultCategory = MoneyDateViewUtils.defaultCategory(fragment.context, fragment.isIncome);
    categoryList.add(defaultCategory);
    fragment.categoriesAdapter = new CategoryDialogAdapter(fragment.context,
        (ArrayList<Category>) categoryList);
    Category initialSelected = null;
    // The last match wins; if nothing matches, initialSelected stays null when passed to
    // getPosition.
    for (Category c : categoryList) {
      if (c.id == fragment.categoryId) {
        initialSelected = c;
      }
    }
    fragment.categoriesAdapter.selectedPosition = fragment.categoriesAdapter.getPosition(initialSelected);
    fragment.categoriesAdapter.notifyDataSetChanged();
    fragment.categoriesList.setAdapter(fragment.categoriesAdapter);
  }
}
