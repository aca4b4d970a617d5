/*
 * Shows one type of category in a grid, chosen by a boolean fragment argument read in onCreate.
 * onViewCreated wires the grid, empty view and add button. onActivityCreated then observes the
 * repository's categories of that type, and CategoryListObserver fills the adapter and toggles the
 * empty state. Tapping a cell or the add button opens AddCategoryActivity with the same income
 * flag.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fenvitro.wallet.R;

import app.adapters.CategoryAdapter;
import app.forms.CategoriesGridViewModel;

/**
 * A fragment showing the categories of one type in a grid.
 */
public class CategoriesGridFragment extends Fragment {


  public GridView grid;
  public TextView emptyView;
  public CategoryAdapter adapter;

  /**
   * True selects income categories, false the other type; it is read from the arguments in
   * onCreate and passed on by both click listeners.
   */
  public boolean isIncome;

  public CategoriesGridFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle args = mArguments;
    // The arguments are required, and a missing flag key reads as false.
    if (args != null) {
      isIncome = args.getBoolean("CategoriesGridFragment.ARGUMENT_IS_INCOME", false);
    } else {
      throw new IllegalArgumentException("Missing fragment arguments");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_grid_categories, container, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    grid = view.findViewById(android.R.id.list);
    emptyView = view.findViewById(android.R.id.empty);
    adapter = new CategoryAdapter(getActivity(), R.layout.list_item_category);
    grid.setAdapter(adapter);
    grid.setOnItemClickListener(new CategoryItemClickListener(this));
    FloatingActionButton addButton = view.findViewById(R.id.button_add_category);
    addButton.setOnClickListener(new BudgetAddCategoryClickListener(this));
    // The grid starts out visible; CategoryListObserver switches to the empty view once a list
    // with no categories arrives.
    showEmptyState(false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    final CategoriesGridViewModel vm = new ViewModelProvider(this).get(CategoriesGridViewModel.class);
    // ViewModelProvider(this) scopes the view model to this fragment, so each grid instance keeps
    // its own query for its type.
    vm.categories = vm.repository.getCategoriesByType(isIncome);
    vm.categories.observe(getViewLifecycleOwner(), new CategoryListObserver(this));
  }

  public final void showEmptyState(boolean value) {
    // Before onViewCreated both views are null, and the call does nothing.
    if (grid != null && emptyView != null) {
      if (value) {
        emptyView.setVisibility(View.VISIBLE);
        grid.setVisibility(View.GONE);
      } else {
        emptyView.setVisibility(View.GONE);
        grid.setVisibility(View.VISIBLE);
      }
    }
  }
}
