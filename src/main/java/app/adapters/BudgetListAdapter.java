/*
 * Renders each CategoryTotal in its own public items list as a budget row. A row shows the
 * category name in its color, the formatted budget, and a BudgetLineGraph comparing the actual
 * amount with the budget. ArrayAdapter's internal storage is bypassed: getItem, getItemId,
 * getCount and getView all read items. Callers therefore change that list directly and then notify
 * the adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fenvitro.wallet.R;
import fenvitro.wallet.graphs.BudgetLineGraph;

import app.category.CategoryTotal;
import app.ui.util.MoneyDateViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BudgetListAdapter extends ArrayAdapter {
   /**
    * Backing list for every accessor. A position outside it throws rather than returning null.
    */
   public List<CategoryTotal> items;

   public BudgetListAdapter(Context context) {
      super(context, 0);
      this.items = new ArrayList<>();
   }

   public Object getItem(int position) {
      return this.items.get(position);
   }

   public long getItemId(int position) {
      // Row ids are the category total's own id, not its position.
      return this.items.get(position).id;
   }

   public int getCount() {
      return this.items.size();
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      if (convertView == null) {
         // A row is inflated only when no recycled view is given. A recycled row keeps its layout,
         // and every field below is overwritten.
         view = LayoutInflater.from(this.getContext()).inflate(R.layout.list_item_budget, parent, false);
      }

      CategoryTotal item = this.items.get(position);
      TextView nameText = view.findViewById(android.R.id.text1);
      nameText.setText(item.name);
      nameText.setTextColor(item.color);
      TextView budgetText = view.findViewById(R.id.textBudget);
      Float budget = item.budget;
      // -1 marks a category without a budget.
      if (budget != null && budget != -1.0F) {
         budgetText.setText(MoneyDateViewUtils.formatMoney(this.getContext(), budget));
      } else {
         budgetText.setText("");
      }

      BudgetLineGraph graph = view.findViewById(R.id.graph);
      graph.setColor(item.color);
      float actual = item.actual;
      Float limit = item.budget;
      boolean hasBudget = false;
      // Only a non-null, non-negative budget counts as set, so a budget of 0 draws a filled graph
      // while -1 leaves it unfilled.
      if (limit != null && limit >= 0.0F) {
         hasBudget = true;
      }

      graph.filled = hasBudget;
      // Both amounts are handed over as magnitudes, so an actual of -40 is drawn as 40.
      graph.actualAmount = Math.abs(actual);
      float limitValue;
      if (limit != null) {
         limitValue = limit;
      } else {
         // A null budget becomes -1, so graph.budgetAmount is 1.0 while hasBudget is false.
         limitValue = -1.0F;
      }

      graph.budgetAmount = Math.abs(limitValue);
      // Schedules a redraw so the graph uses the fields just assigned.
      graph.postInvalidate();
      return view;
   }

   public CategoryTotal getBudget(int position) {
      return this.items.get(position);
   }
}
