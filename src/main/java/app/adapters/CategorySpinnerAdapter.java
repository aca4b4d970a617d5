/*
 * Feeds a toolbar spinner from its public categories list rather than from ArrayAdapter's storage.
 * The collapsed view shows only the selected name. Dropdown rows color each name: grey for the id
 * -1 entry, green for income and red for expenses. Views are tagged "DROPDOWN" or "NON_DROPDOWN",
 * so a recycled view of the other kind is inflated afresh instead of reused.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import fenvitro.wallet.R;

import app.category.Category;

import java.util.ArrayList;
import java.util.List;

public class CategorySpinnerAdapter extends ArrayAdapter<Category> {
   public List<Category> categories = new ArrayList<>();

   public CategorySpinnerAdapter(Context context) {
      super(context, 0);
   }

   /**
    * Empties only the categories list, which getCount and getItem read.
    */
   public void clear() {
      this.categories.clear();
   }

   public int getCount() {
      return this.categories.size();
   }

   public View getDropDownView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      // A view recycled from the collapsed layout carries the other tag and is replaced by a
      // dropdown inflation.
      if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
         view = LayoutInflater.from(this.getContext()).inflate(R.layout.toolbar_spinner_item_dropdown_category, parent, false);
         view.setTag("DROPDOWN");
      }

      TextView text = view.findViewById(android.R.id.text1);
      // getItem returns null out of range and the fields are read without a check, so the position
      // must lie within categories.
      Category category = this.getItem(position);
      long id = category.id;
      String name = category.name;
      boolean isIncome = category.isIncome;
      text.setText(name);
      int color;
      // Id -1 marks the entry that is not a real category.
      if (id == -1L) {
         color = ContextCompat.getColor(this.getContext(), R.color.text_secondary);
      } else if (isIncome) {
         color = ContextCompat.getColor(this.getContext(), R.color.value_green);
      } else {
         color = ContextCompat.getColor(this.getContext(), R.color.value_red);
      }

      text.setTextColor(color);
      return view;
   }

   public long getItemId(int position) {
      // Ids are positions, so an entry's id changes if the list is reordered.
      return (long)position;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
         view = LayoutInflater.from(this.getContext()).inflate(R.layout.toolbar_spinner_item_actionbar, parent, false);
         view.setTag("NON_DROPDOWN");
      }

      TextView text = view.findViewById(android.R.id.text1);
      Category category = this.getItem(position);
      if (category != null) {
         text.setText(category.name);
      }

      return view;
   }

   public Category getItem(int position) {
      Category category;
      // Negative and past-the-end positions both give null.
      if (position >= 0 && position < this.categories.size()) {
         category = this.categories.get(position);
      } else {
         category = null;
      }

      return category;
   }
}
