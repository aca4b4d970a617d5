/*
 * Backs a category picker dialog: each category passed in is shown with its name and color frame.
 * A tick appears on the row whose position equals selectedPosition. getPosition matches categories
 * by id rather than by object equality, so a different Category instance with the same id still
 * finds its row. Callers set selectedPosition and then refresh the list to move the tick.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import fenvitro.wallet.R;

import app.category.Category;

import java.util.ArrayList;

public class CategoryDialogAdapter extends ArrayAdapter<Category> {
   /**
    * -1 means no row is ticked, since no position can equal it.
    */
   public int selectedPosition = -1;

   public CategoryDialogAdapter(Context context, ArrayList<Category> categories) {
      super(context, 0, categories);
   }

   // Finds the position by category id.
   public int getPosition(Category category) {
      // Linear scan from position 0 that skips null entries. The first id match wins, so duplicate
      // ids resolve to the earliest position. The result is -1 when nothing matches, including for
      // an empty adapter.
      int position = 0;

      while(true) {
         if (position >= this.getCount()) {
            position = -1;
            break;
         }

         Category item = this.getItem(position);
         if (item != null) {
            long itemId = item.id;
            long categoryId = category.id;
            if (itemId == categoryId) {
               break;
            }
         }

         ++position;
      }

      return position;
   }

   public long getItemId(int position) {
      Category category = this.getItem(position);
      long id;
      if (category != null) {
         id = category.id;
      } else {
         id = 0L;
      }

      return id;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      if (convertView == null) {
         view = LayoutInflater.from(this.getContext()).inflate(R.layout.list_item_category_dialog, parent, false);
      }

      Category category = this.getItem(position);
      if (category == null) {
         return view;
      } else {
         TextView nameText = view.findViewById(R.id.category_dialog_text);
         nameText.setText(category.name);
         nameText.setTextColor(category.color);
         FrameLayout colorFrame = view.findViewById(R.id.category_dialog_frame);
         colorFrame.setBackgroundColor(category.color);

         ImageView tickImage = view.findViewById(R.id.category_ticked_image);
         // Visibility is set in both branches because a recycled row may still show the tick from
         // its previous position.
         if (this.selectedPosition == position) {
            tickImage.setVisibility(View.VISIBLE);
         } else {
            tickImage.setVisibility(View.GONE);
         }

         return view;
      }
   }
}
