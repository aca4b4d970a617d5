/*
 * Shows this month's category totals as a budget list and lets the user set or clear each
 * category's budget. onActivityCreated loads sums from the start of the month to today into the
 * view model, and BudgetsObserver pushes each result into the adapter. A row tap
 * (BudgetItemClickListener) or long press (BudgetContextMenuListener) stores the row in
 * selectedBudget. The picker callbacks and the delete item then read that field and queue a
 * repository runnable on the repository's executor. selecting stays true while a picker is open,
 * so repeated taps open only one dialog.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import fenvitro.wallet.R;

import app.adapters.BudgetListAdapter;
import app.category.CategoryRepository;
import app.category.CategoryTotal;
import app.category.ClearCategoryBudgetRunnable;
import app.category.UpdateCategoryBudgetRunnable;
import app.forms.CategoryListViewModel;
import app.pickers.DecimalPickerDialog;
import app.ui.util.MoneyDateViewUtils;

import org.threeten.bp.LocalDate;

public class BudgetFragment extends Fragment implements DecimalPickerDialog.DecimalListener {

  public BudgetListAdapter adapter;
  public CategoryListViewModel viewModel;
  public CategoryTotal selectedBudget;
  public boolean selecting;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_budget, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    TextView emptyView = view.findViewById(android.R.id.empty);
    ListView list = view.findViewById(android.R.id.list);
    list.setEmptyView(emptyView);
    list.setOnCreateContextMenuListener(this);
    adapter = new BudgetListAdapter(requireContext());
    list.setAdapter(adapter);
    // Only the last context menu listener set on a view is kept, so this one is in effect; it
    // fills selectedBudget before onContextItemSelected runs.
    list.setOnCreateContextMenuListener(new BudgetContextMenuListener(this));
    list.setOnItemClickListener(new BudgetItemClickListener(this));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    final LocalDate month = MoneyDateViewUtils.startOfMonth();
    final LocalDate today = LocalDate.now();
    final CategoryListViewModel vm = new ViewModelProvider(this).get(CategoryListViewModel.class);
    // The sums run from the first day of the current month through today. The observer is bound to
    // the view lifecycle, so updates stop when the view is destroyed.
    vm.categories = vm.repository.getCategorySums(month, today);
    vm.categories.observe(getViewLifecycleOwner(), new BudgetsObserver(this));
    viewModel = vm;
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Id 0 is the delete entry added by BudgetContextMenuListener; the clear runs through the
      // repository's executor rather than inline.
      case 0:
        final long categoryId = selectedBudget.id;
        final CategoryRepository repository = viewModel.repository;
        repository.executor.execute(new ClearCategoryBudgetRunnable(repository, categoryId));
        break;
    }
    return false;
  }


  public void showDecimalPickerDialog(View v) {

    // Example: a stored budget of 250.0 opens the picker at 250.0, while a null or -1 budget opens
    // it at 0.
    float currentValue = 0;
    // -1 marks a disabled budget
    if (selectedBudget.budget != null && selectedBudget.budget != -1.0F) {
      currentValue = selectedBudget.budget;
    }

    DecimalPickerDialog dec = new DecimalPickerDialog();
    Bundle bundle = new Bundle();
    bundle.putFloat("DecimalPickerDialog.ARGUMENT_INITIAL_VALUE", currentValue);
    dec.setArguments(bundle);
    // The callbacks below reset selecting, which BudgetItemClickListener set before calling this
    // method.
    dec.listener = this;
    dec.show(mFragmentManager, "BudgetFragment.DECIMAL_PICKER_TAG");
  }

  @Override
  public void onDecimalEntered(DialogFragment fragment, float entered) {
    // Clearing the flag lets the next row tap open a new picker.
    selecting = false;
    final long categoryId = selectedBudget.id;
    final CategoryRepository repository = viewModel.repository;
    // The entered float, for example 120.5, is passed unchanged to UpdateCategoryBudgetRunnable
    // for the selected category id.
    repository.executor.execute(new UpdateCategoryBudgetRunnable(repository, categoryId, entered));
  }

  @Override
  public void onDecimalCancelled(DialogFragment fragment) {
    // DecimalPickerDialog.onDetach also calls this, even after onDecimalEntered, so it should do
    // no more than reset the flag.
    selecting = false;
  }

}
