/*
 * Click handler for the category grid's add button. It opens AddCategoryActivity with the owning
 * grid's isIncome flag as an extra and no category id, unlike CategoryItemClickListener, which
 * opens the same activity for an existing category.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;

import fenvitro.wallet.activities.AddCategoryActivity;

public final class BudgetAddCategoryClickListener implements View.OnClickListener {

  public final CategoriesGridFragment owner;

  public BudgetAddCategoryClickListener(CategoriesGridFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(owner.getActivity(), AddCategoryActivity.class);
    intent.putExtra("AddCategoryActivity.EXTRA_IS_INCOME", owner.isIncome);
    owner.startActivity(intent);
  }
}
