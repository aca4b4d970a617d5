/*
 * Shows how expenses and incomes are split across categories over a chosen date range, as two pie
 * charts with legends. onViewCreated binds the buttons, graphs, legends and empty texts and
 * attaches the click listeners. onActivityCreated, which runs after it, gets a view model scoped
 * to this fragment and attaches observers that push dates onto the buttons and totals into the
 * charts. The date buttons open pickers whose chosen dates come back through onDateSet, which
 * tells them apart by tag and writes them into the view model; the observers then pick the change
 * up.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.forms.PeriodOperationsViewModel;
import app.pickers.DatePickerFragment;
import app.summary.chart.ShapeHolder;
import fenvitro.wallet.graphs.PieGraph;

import org.threeten.bp.LocalDate;

public class StatsDistributionFragment extends Fragment implements DatePickerFragment.DateSetListener {
    public Button fromButton;
    public Button toButton;
    /**
     * Null until onActivityCreated runs, and onDateSet returns early while it is unset.
     */
    public PeriodOperationsViewModel viewModel;
    public LinearLayout expensesLegend;
    public LinearLayout incomesLegend;
    public PieGraph expensesGraph;
    public PieGraph incomesGraph;
    /**
     * The last pie slice created by either the expenses observer or the incomes observer, since
     * both write to this field.
     */
    public ShapeHolder selectedSlice;
    public TextView expensesEmptyText;
    public TextView incomesEmptyText;

    public StatsDistributionFragment() {
    }

    @Override public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Observers are registered once the views exist and are dropped with them; ExpensesObserver
        // and IncomesObserver skip drawing while their graph is still null.
        this.viewModel = (new ViewModelProvider(this)).get(PeriodOperationsViewModel.class);
        this.viewModel.startDate.observe(getViewLifecycleOwner(), new FromDateObserver(this));
        this.viewModel.endDate.observe(getViewLifecycleOwner(), new ToDateObserver(this));
        this.viewModel.earliestDate.observe(getViewLifecycleOwner(), new DateRangeObserver(this));
        this.viewModel.expenses.observe(getViewLifecycleOwner(), new ExpensesObserver(this));
        this.viewModel.incomes.observe(getViewLifecycleOwner(), new IncomesObserver(this));
    }

    @Override public void onDateSet(DialogFragment datePicker, LocalDate date) {
        if (viewModel == null)  {
            return;
        }
        // The tag is the one DateFromClickListener or DateToClickListener passed to show. A
        // missing tag, or any other tag, is ignored.
        String tag = datePicker.mTag;
        if (tag == null) {
            return;
        }
        if (tag.equals("StatsDistributionFragment.FRAGMENT_TAG_DATE_PICKER_FROM")) {
            // endDate is read before startDate changes and written back afterwards. The end date
            // therefore keeps its earlier value, and its observers are notified again along with
            // the new start date.
            LocalDate endDate = viewModel.endDate.getValue();
            viewModel.startDate.setValue(date);
            viewModel.endDate.setValue(endDate);
        } else if (tag.equals("StatsDistributionFragment.FRAGMENT_TAG_DATE_PICKER_TO")) {
            // The new end date goes through setPeriod together with the current start date, not
            // through a direct setValue.
            viewModel.setPeriod(viewModel.startDate.getValue(), date);
        }
    }

    /**
     * Switches between VISIBLE and GONE. INVISIBLE falls to the default case and is left
     * unchanged. The method is static so both card toggle listeners can use it.
     */
    public static void toggleVisibility(View listLayout) {
        switch (listLayout.getVisibility()) {
            case View.VISIBLE:
                listLayout.setVisibility(View.GONE);
                break;
            case View.GONE:
                listLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Shows either the empty text or the graph together with its legend, never both. The three
     * views must already be bound by onViewCreated.
     */
    public final void setExpensesVisible(boolean visible) {
        if (visible) {
            expensesEmptyText.setVisibility(View.GONE);
            expensesGraph.setVisibility(View.VISIBLE);
            expensesLegend.setVisibility(View.VISIBLE);
        } else {
            expensesEmptyText.setVisibility(View.VISIBLE);
            expensesGraph.setVisibility(View.GONE);
            expensesLegend.setVisibility(View.GONE);
        }
    }

    public final void setIncomesVisible(boolean visible) {
        if (visible) {
            incomesEmptyText.setVisibility(View.GONE);
            incomesGraph.setVisibility(View.VISIBLE);
            incomesLegend.setVisibility(View.VISIBLE);
        } else {
            incomesEmptyText.setVisibility(View.VISIBLE);
            incomesGraph.setVisibility(View.GONE);
            incomesLegend.setVisibility(View.GONE);
        }
    }

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(fenvitro.wallet.R.layout.fragment_stats_distribution, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The observers use every field bound here, so these lookups must finish before any
        // observer fires.
        fromButton = view.findViewById(fenvitro.wallet.R.id.button_stats_from);
        toButton = view.findViewById(fenvitro.wallet.R.id.button_stats_to);
        expensesGraph = view.findViewById(fenvitro.wallet.R.id.graph_expenses);
        expensesLegend = view.findViewById(fenvitro.wallet.R.id.list_stat_legend_expenses);
        incomesGraph = view.findViewById(fenvitro.wallet.R.id.graph_incomes);
        incomesLegend = view.findViewById(fenvitro.wallet.R.id.list_stat_legend_incomes);
        expensesEmptyText = view.findViewById(fenvitro.wallet.R.id.text_empty_stat_expense);
        incomesEmptyText = view.findViewById(fenvitro.wallet.R.id.text_empty_stat_income);
        fromButton.setOnClickListener(new DateFromClickListener(this));
        toButton.setOnClickListener(new DateToClickListener(this));
        // Clicking a card's title text shows or hides that card's body layout.
        LinearLayout expensesLayout = view.findViewById(fenvitro.wallet.R.id.expenses_card_layout);
        view.findViewById(fenvitro.wallet.R.id.expenses_card_text).setOnClickListener(new ExpensesCardToggleListener(expensesLayout));
        LinearLayout incomesLayout = view.findViewById(fenvitro.wallet.R.id.incomes_card_layout);
        view.findViewById(fenvitro.wallet.R.id.incomes_card_text).setOnClickListener(new IncomesCardToggleListener(incomesLayout));
    }
}
