/*
 * Shows operations grouped by month in an expandable list. Each group is a label from months, and
 * its children are the OperationWithCategory entries stored under that same label in
 * operationsByMonth. Every label in months needs a list in the map, or child counts, children and
 * group views fail. Group rows show the month with its net total. Child rows show the weekday, day
 * of month, category color and name, comment, and a signed amount.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import fenvitro.wallet.R;

import app.category.Category;
import app.category.Operation;
import app.category.OperationWithCategory;
import app.ui.util.MoneyDateViewUtils;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OperationListAdapter extends BaseExpandableListAdapter {
   public Context context;
   /**
    * Order of this list is the on-screen order of the groups.
    */
   public List<String> months;
   /**
    * Keyed by the labels in months; each list's order is the child order within its group.
    */
   public Map<String, List<OperationWithCategory>> operationsByMonth;

   public OperationListAdapter(Context context) {
      this.context = context;
      this.months = new ArrayList<>();
      this.operationsByMonth = new HashMap<>();
   }

   public OperationWithCategory getChild(int groupPosition, int childPosition) {
      return this.operationsByMonth.get(this.months.get(groupPosition)).get(childPosition);
   }

   public long getChildId(int groupPosition, int childPosition) {
      // Child ids are operation ids, even though hasStableIds reports false.
      return this.getChild(groupPosition, childPosition).operation.id;
   }

   public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
      View view = convertView;
      if (convertView == null) {
         view = LayoutInflater.from(this.context).inflate(R.layout.list_item_operation, parent, false);
      }

      OperationWithCategory child = this.getChild(groupPosition, childPosition);
      TextView weekdayText = view.findViewById(R.id.weekday_in_list);
      TextView dateText = view.findViewById(R.id.date_in_list);
      FrameLayout colorFrame = view.findViewById(R.id.category_color_frame);
      TextView categoryText = view.findViewById(R.id.category_in_list);
      TextView commentText = view.findViewById(R.id.comment_in_list);
      TextView valueText = view.findViewById(R.id.value_in_list);
      LocalDate date = child.operation.date;
      Locale locale = Locale.getDefault();
      DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
      builder.appendPattern("E");
      // Pattern "E" is the short weekday name in the default locale, upper-cased, e.g. "MON" in
      // English.
      weekdayText.setText(date.format(builder.toFormatter(locale)).toUpperCase(Locale.getDefault()));
      // Pattern "d" is the day of month without padding, e.g. 5 rather than 05.
      dateText.setText(child.operation.date.format(DateTimeFormatter.ofPattern("d")));
      Category category = child.category;
      // Operations without a category show the default one for their type.
      if (category == null) {
         category = MoneyDateViewUtils.defaultCategory(this.context, child.operation.isIncome);
      }

      colorFrame.setBackgroundColor(category.color);
      categoryText.setText(category.name);
      categoryText.setTextColor(category.color);
      commentText.setText(child.operation.comment);
      Operation operation = child.operation;
      float value;
      if (operation.isIncome) {
         value = operation.value;
      } else {
         // The stored value is signed here by the isIncome flag, so an expense of 12.5 is shown as
         // -12.5.
         value = -operation.value;
      }

      MoneyDateViewUtils.setMoneyText(context, valueText, value);
      return view;
   }

   public int getChildrenCount(int groupPosition) {
      return this.operationsByMonth.get(this.months.get(groupPosition)).size();
   }

   public Object getGroup(int groupPosition) {
      return this.months.get(groupPosition);
   }

   public int getGroupCount() {
      int count;
      if (months != null) {
         count = months.size();
      } else {
         count = 0;
      }

      return count;
   }

   public long getGroupId(int groupPosition) {
      return (long)groupPosition;
   }

   public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      View view = convertView;
      if (convertView == null) {
         view = LayoutInflater.from(this.context).inflate(R.layout.list_item_month, parent, false);
      }

      String month = this.months.get(groupPosition);
      TextView monthText = view.findViewById(R.id.text_month);
      TextView totalText = view.findViewById(R.id.text_month_value);
      monthText.setTypeface(null, Typeface.BOLD);
      monthText.setText(month);
      // Net for the month: incomes are added and expenses subtracted. With income 100 and expenses
      // 30 and 20, the header shows 50.
      float total = 0.0F;

      for (OperationWithCategory item : this.operationsByMonth.get(month)) {
         Operation operation = item.operation;
         if (operation.isIncome) {
            total += operation.value;
         } else {
            total -= operation.value;
         }
      }

      MoneyDateViewUtils.setMoneyText(this.context, totalText, total);
      return view;
   }

   public boolean hasStableIds() {
      // Ids are reported unstable, so the list does not rely on child or group ids across data
      // changes.
      return false;
   }

   public boolean isChildSelectable(int groupPosition, int childPosition) {
      return true;
   }
}
