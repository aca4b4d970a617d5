/*
 * Opens AddCategoryActivity for a tapped grid cell. It passes the grid's income flag and the
 * adapter's item id as the category to edit, while the add button opens the same activity without
 * an id.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import fenvitro.wallet.activities.AddCategoryActivity;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {

  public final CategoriesGridFragment owner;

  public CategoryItemClickListener(CategoriesGridFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    final Intent intent = new Intent(owner.getActivity(), AddCategoryActivity.class);
    intent.putExtra("AddCategoryActivity.EXTRA_IS_INCOME", owner.isIncome);
    intent.putExtra("AddCategoryActivity.EXTRA_CATEGORY_ID", id);
    owner.startActivity(intent);
  }
}
