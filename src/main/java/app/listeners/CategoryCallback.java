/*
 * Ties a category insert callback to the add-category activity it was created for.
 */
package app.listeners;

import fenvitro.wallet.activities.AddCategoryActivity;

import app.category.CategoryRepository;

public final class CategoryCallback implements CategoryRepository.InsertCallback {
   public final AddCategoryActivity activity;

   public CategoryCallback(AddCategoryActivity activity) {
      this.activity = activity;
   }
}
