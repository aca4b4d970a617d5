package app.pickers;

import android.content.Intent;
import android.view.View;

import fenvitro.wallet.activities.AddCategoryActivity;

public final class AddCategoryClickListener implements View.OnClickListener {

  public final CategoryPickerDialog owner;

  public AddCategoryClickListener(CategoryPickerDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    // The new category gets the picker's income flag; request code 20236 must match the one
    // CategoryPickerDialog.onActivityResult checks.
    Intent intent = new Intent(owner.getActivity(), AddCategoryActivity.class);
    intent.putExtra("AddCategoryActivity.EXTRA_IS_INCOME", owner.isIncome);
    // the result is handled in CategoryPickerDialog.onActivityResult
    owner.startActivityForResult(intent, 20236);
  }
}
