/*
 * Shows operations grouped in an expandable list, with a toolbar spinner that filters them by
 * category. The view model supplies the grouped operations and the category list through two
 * observers. The spinner writes the chosen category back into the view model, which closes the
 * loop. updateLoadingState switches between the progress bar, the empty message and the list.
 * onPause records the scroll position and list state in fields for later restoring.
 */
package fenvitro.wallet.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.CategorySpinnerAdapter;
import app.adapters.OperationListAdapter;
import app.category.Category;
import app.forms.OperationsViewModel;
import app.fragments.AddOperationClickListener;
import app.fragments.OperationItemClickListener;
import app.fragments.FilterCategoriesObserver;
import app.fragments.OperationsByMonthObserver;
import app.fragments.OperationsSpinnerListener;
import app.fragments.ToolbarFragment;

import fenvitro.wallet.R;

public class OperationsFragment extends ToolbarFragment {

    /**
     * Index of the first spinner entry, which is the "all operations" item added in onViewCreated.
     */
    public static final int defaultPosition = 0;

    public Spinner filterSpinner;
    public OperationListAdapter operationsAdapter;

    public ProgressBar progressBar;
    public ExpandableListView listView;
    public TextView emptyText;

    /**
     * Fields like this one live as long as the fragment instance, not a single view, so a rebuilt
     * view reselects the same spinner entry.
     */
    public int selectedSpinnerPosition = defaultPosition;
    public Category selectedFilter;
    public CategorySpinnerAdapter filterAdapter;
    public Parcelable savedListState;
    public int savedFirstVisiblePosition;
    public int savedListTop;


    public OperationsViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_operations, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        View snackbarPosition = view.findViewById(R.id.snackbar_position);
        listView = view.findViewById(R.id.expandable_listview_summary);
        emptyText = view.findViewById(R.id.text_empty_list);

        progressBar = view.findViewById(R.id.progress_circular);
        progressBar.setIndeterminate(true);

        FloatingActionButton addOperation = view.findViewById(R.id.button_add_operation);
        addOperation.setOnClickListener(new AddOperationClickListener(this));

        hideToolbarItems();
        filterSpinner = getToolbarSpinner();
        filterSpinner.setAdapter(filterAdapter);
        filterSpinner.setSelection(selectedSpinnerPosition);
        filterSpinner.setOnItemSelectedListener(new OperationsSpinnerListener(this));

        listView.setOnChildClickListener(new OperationItemClickListener(this));

        operationsAdapter = new OperationListAdapter(getActivity());

        listView.setAdapter(operationsAdapter);
        // Starts in the loading state: the progress bar shows, and the list and empty text keep
        // their layout visibility until a caller passes true.
        updateLoadingState(false);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar supportActionbar = activity.getSupportActionBar();
        if (supportActionbar != null) {
            supportActionbar.setDisplayHomeAsUpEnabled(false);
        }

        filterSpinner.setVisibility(View.VISIBLE);
        filterAdapter = new CategorySpinnerAdapter(getActivity());

        // Sentinel entry with id -1 that stands for no filter; it is added first, so it sits at
        // position 0.
        Category allCategories = new Category(-1L,
                getString(R.string.operations),
                false,
                0, null);
        filterAdapter.categories.add(allCategories);

        filterSpinner.setAdapter(filterAdapter);
        filterSpinner.setSelection(selectedSpinnerPosition);
        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selectedSpinnerPosition = position;
                selectedFilter = filterAdapter.getItem(position);
                // Picking the sentinel maps to null, which is also what onNothingSelected sends,
                // so both cases mean every category.
                if (selectedFilter.id == -1) {
                    // All operations selected: no filter
                    selectedFilter = null;
                }
                // Any saved list state belongs to the previous filter, so it is dropped before the
                // view model receives the new category.
                savedListState = null;
                viewModel.selectedCategory.setValue(selectedFilter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedFilter = null;
                savedListState = null;
                viewModel.selectedCategory.setValue(null);
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment, so the same instance and its data come back
        // after a configuration change.
        viewModel = new ViewModelProvider(this).get(OperationsViewModel.class);

        // Observers are tied to the view's lifecycle and stop receiving updates once the view is
        // destroyed, so a new view of this fragment does not add a second pair.
        viewModel.operationsByCategory.observe(getViewLifecycleOwner(), new OperationsByMonthObserver(this));
        viewModel.categories.observe(getViewLifecycleOwner(), new FilterCategoriesObserver(this));
    }

    public final void updateLoadingState(boolean fetchingComplete) {

        // Example: with true and zero groups, the progress bar and list are hidden and the empty
        // text shows; with three groups, the list shows instead.
        if (fetchingComplete) {
            int count = operationsAdapter.getGroupCount();

            progressBar.setVisibility(View.GONE);

            if (count == 0) {
                emptyText.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                emptyText.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The first visible position plus the pixel top of the first child let the list be put
        // back at the same offset. That top can be negative when the row is partly scrolled off.
        savedFirstVisiblePosition = listView.getFirstVisiblePosition();
        View firstVisibleItemView = listView.getChildAt(0);
        // When no children are on screen, savedListTop keeps its previous value.
        if (firstVisibleItemView != null) {
            savedListTop = firstVisibleItemView.getTop();
        }
        savedListState = listView.onSaveInstanceState();
    }
}
