/*
 * Lists the Category objects stored in the ArrayAdapter, drawing each as a rounded swatch in the
 * category color next to its name. A null entry gets id 0.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import fenvitro.wallet.R;

import app.category.Category;

public class CategoryAdapter extends ArrayAdapter<Category> {
   public CategoryAdapter(Context context, int resource) {
      super(context, resource);
   }

   public long getItemId(int position) {
      Category category = this.getItem(position);
      long id;
      if (category != null) {
         id = category.id;
      } else {
         // A null entry yields 0 instead of throwing.
         id = 0L;
      }

      return id;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      if (convertView == null) {
         view = LayoutInflater.from(this.getContext()).inflate(R.layout.list_item_category, parent, false);
      }

      Category category = this.getItem(position);
      // A null category returns the row untouched, so a recycled row still shows whatever it was
      // last bound to.
      if (category == null) {
         return view;
      } else {
         GradientDrawable drawable = new GradientDrawable();
         // A new drawable is built on every bind so each row carries its own color; the radius is
         // 15 pixels.
         drawable.setCornerRadius(15.0F);
         drawable.setColor(category.color);
         ((FrameLayout)view.findViewById(R.id.list_category_circle)).setBackground(drawable);
         ((TextView)view.findViewById(R.id.list_category_text)).setText(category.name);
         return view;
      }
   }
}
