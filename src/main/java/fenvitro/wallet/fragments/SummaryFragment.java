/*
 * Shows a summary for a chosen period: a signed total in the activity's toolbar frame, a balance
 * graph with an income and expense legend, and a budget area. onViewCreated finds the views, wires
 * the clicks and fills the period spinner, whose choice is passed to the view model as an index.
 * onActivityCreated attaches four observers to the view model's data. updateSummary redraws the
 * total, graph and legend from an income and an expense figure, so the views it touches must be
 * found in onViewCreated first.
 */
package fenvitro.wallet.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.StringSpinnerAdapter;
import app.forms.PeriodSummaryViewModel;
import app.fragments.ExpenseSumObserver;
import app.fragments.BudgetObserver;
import app.fragments.PeriodLabelsObserver;
import app.fragments.SummaryAddOperationListener;
import app.fragments.SummaryInfoClickListener;
import app.fragments.SummaryOperationsClickListener;
import app.fragments.SummaryPeriodSelectListener;
import app.fragments.ToolbarFragment;
import app.fragments.IncomeSumObserver;
import app.ui.util.MoneyDateViewUtils;

import fenvitro.wallet.R;
import fenvitro.wallet.graphs.BalanceGraph;
import fenvitro.wallet.graphs.BudgetGraph;

import java.util.ArrayList;
import java.util.Locale;

public class SummaryFragment extends ToolbarFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_summary, container, false);
    }

    /**
     * These view references are filled in onViewCreated; totalText lives in the activity's toolbar
     * frame, not in this fragment's layout.
     */
    public FrameLayout summaryContainer;
    public Spinner periodSpinner;
    public TextView totalText;
    public BalanceGraph balanceGraph;
    public BudgetGraph budgetGraph;
    public TextView budgetText;
    public LinearLayout legendLayout;
    public StringSpinnerAdapter periodAdapter;

    public PeriodSummaryViewModel summaryViewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment, so the selected period and its data survive a
        // configuration change.
        summaryViewModel = new ViewModelProvider(this).get(PeriodSummaryViewModel.class);

        // Each LiveData updates one part of the screen; all observers stop when the view is
        // destroyed.
        summaryViewModel.earliestDate.observe(getViewLifecycleOwner(), new PeriodLabelsObserver(this));
        summaryViewModel.expenseSum.observe(getViewLifecycleOwner(), new ExpenseSumObserver(this));
        summaryViewModel.incomeSum.observe(getViewLifecycleOwner(), new IncomeSumObserver(this));
        summaryViewModel.categoryTotals.observe(getViewLifecycleOwner(), new BudgetObserver(this));
    }

    public final void updateSummary(float incomeAmount, float expenseAmount) {
        // The graph and legend use magnitudes, while total uses the signed inputs. Example: income
        // 300 and expense 100 give a total of 200 and graph amounts of 300 and 100.
        float expense = Math.abs(expenseAmount);
        float income = Math.abs(incomeAmount);
        float total = incomeAmount - expenseAmount;

        totalText.setText(MoneyDateViewUtils.formatMoney(getActivity(), total));
        balanceGraph.incomeAmount = income;
        balanceGraph.expenseAmount = Math.abs(expense);
        // postInvalidate requests a redraw so the graph picks up the new amounts, and it may be
        // called from any thread.
        balanceGraph.postInvalidate();

        // Update legend
        legendLayout.removeAllViews();
        // Old rows are removed first so that repeated calls do not stack legends. Continuing the
        // example: 100 + 300 = 400, which gives 75.00% for incomes and 25.00% for expenses.
        float sumLegend = Math.abs(expense) + Math.abs(income);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.tablerow_legend, legendLayout, false);
        TextView rowName = linearLayout.findViewById(R.id.row_name);
        rowName.setText(R.string.incomes);
        rowName.setTextColor(ContextCompat.getColor(getContext(), R.color.value_green));

        TextView rowValue = linearLayout.findViewById(R.id.row_value);
        rowValue.setText(MoneyDateViewUtils.formatMoney(getActivity(), incomeAmount));
        TextView rowPercent = linearLayout.findViewById(R.id.row_percent);
        // When both amounts are zero, the percent text is not set; this avoids dividing by zero
        // and leaves whatever text the row layout holds.
        if (sumLegend != 0) {
            float incomePercent = Math.abs(incomeAmount) / sumLegend * 100.f;
            // Locale.US keeps a dot as the decimal separator whatever the device locale.
            rowPercent.setText(String.format(Locale.US, "%.2f%%", incomePercent));
        }
        legendLayout.addView(linearLayout);

        linearLayout = (LinearLayout) inflater.inflate(R.layout.tablerow_legend, legendLayout, false);
        rowName = linearLayout.findViewById(R.id.row_name);
        rowName.setText(R.string.expenses);
        rowName.setTextColor(ContextCompat.getColor(getContext(), R.color.value_red));
        rowValue = linearLayout.findViewById(R.id.row_value);
        rowValue.setText(MoneyDateViewUtils.formatMoney(getActivity(), expense));
        rowPercent = linearLayout.findViewById(R.id.row_percent);
        if (sumLegend != 0) {
            float expensesPercent = Math.abs(expense) / sumLegend * 100.f;
            rowPercent.setText(String.format(Locale.US, "%.2f%%", expensesPercent));
        }
        legendLayout.addView(linearLayout);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        hideToolbarItems();
        periodSpinner = getToolbarSpinner();
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setSelection(0, true);
        periodSpinner.setOnItemSelectedListener(new SummaryPeriodSelectListener(this));
        // The toolbar frame is null when no activity is attached; otherwise it is made visible so
        // it can show the total.
        summaryContainer = activity == null ? null : activity.toolbarFrame;
        if (summaryContainer != null) {
            summaryContainer.setVisibility(View.VISIBLE);
        }

        LinearLayout goToOperations = view.findViewById(R.id.balance_layout);
        goToOperations.setOnClickListener(new SummaryOperationsClickListener(this));

        LinearLayout goToInfo = view.findViewById(R.id.budget_layout);
        goToInfo.setOnClickListener(new SummaryInfoClickListener(this));

        View snackbarPosition = view.findViewById(R.id.snackbar_position);
        totalText = summaryContainer.findViewById(R.id.text_summary_total);
        balanceGraph = view.findViewById(R.id.balance_graph);
        budgetGraph = view.findViewById(R.id.budget_graph);
        budgetText = view.findViewById(R.id.budget_text);
        legendLayout = view.findViewById(R.id.legend);

        FloatingActionButton fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(new SummaryAddOperationListener(this));

        // Spinner positions map to periods: 0 is the current month, labelled with its month and
        // year; 1 is this week; 2 is all time. selectPeriod receives this index.
        ArrayList<String> periods = new ArrayList<>();
        periods.add(MoneyDateViewUtils.formatMonthYear(MoneyDateViewUtils.startOfMonth()));
        periods.add(getString(R.string.this_week));
        periods.add(getString(R.string.all_time));
        periodAdapter = new StringSpinnerAdapter(getActivity(), periods);
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setSelection(0, true);
        periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                summaryViewModel.selectPeriod(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With nothing selected, the view model falls back to position 0, the current
                // month.
                summaryViewModel.selectPeriod(0);
            }
        });
    }
}
