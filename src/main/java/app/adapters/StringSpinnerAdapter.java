/*
 * Spinner adapter over its own copy of string labels, with optional subLabels shown as a second
 * line in dropdown rows. Labels and sub-labels are paired by position, and a position without a
 * sub-label gets an empty second line. Dropdown and collapsed views are tagged, so each kind is
 * only recycled into itself.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fenvitro.wallet.R;

import java.util.ArrayList;
import java.util.List;

public class StringSpinnerAdapter extends ArrayAdapter {
   public List<String> labels = new ArrayList<>();
   public List<String> subLabels = new ArrayList<>();

   public StringSpinnerAdapter(Context context, List<String> labels) {
      super(context, 0, labels);
      // The given labels are copied into this adapter's own list, which every accessor reads.
      this.labels.addAll(labels);
   }

   public final String getLabel(int position) {
      String label;
      // Out-of-range positions give an empty label instead of throwing.
      if (position >= 0 && position < labels.size()) {
         label = this.labels.get(position);
      } else {
         label = "";
      }

      return label;
   }

   public void clear() {
      // Only labels are emptied; subLabels keep their entries.
      this.labels.clear();
   }

   public int getCount() {
      return this.labels.size();
   }

   public View getDropDownView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
         view = LayoutInflater.from(this.getContext()).inflate(R.layout.toolbar_spinner_item_dropdown, parent, false);
         view.setTag("DROPDOWN");
      }

      ((TextView)view.findViewById(android.R.id.text1)).setText(this.getLabel(position));
      TextView subText = view.findViewById(android.R.id.text2);
      String subLabel;
      // subLabels may be shorter than labels; missing entries show as empty text.
      if (position >= 0 && position < this.subLabels.size()) {
         subLabel = this.subLabels.get(position);
      } else {
         subLabel = "";
      }

      subText.setText(subLabel);
      return view;
   }

   public Object getItem(int position) {
      // Unlike getLabel, this throws for an out-of-range position.
      return this.labels.get(position);
   }

   public long getItemId(int position) {
      return (long)position;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
         view = LayoutInflater.from(this.getContext()).inflate(R.layout.toolbar_spinner_item_actionbar, parent, false);
         view.setTag("NON_DROPDOWN");
      }

      ((TextView)view.findViewById(android.R.id.text1)).setText(this.getLabel(position));
      return view;
   }
}
