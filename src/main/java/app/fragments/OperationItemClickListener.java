/*
 * Opens AddOperationActivity for a tapped child row of the operations list, passing the row id as
 * the operation to edit. It starts the activity for a result with the same request code as
 * SummaryAddOperationListener.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import fenvitro.wallet.activities.AddOperationActivity;
import fenvitro.wallet.fragments.OperationsFragment;

public final class OperationItemClickListener implements ExpandableListView.OnChildClickListener {

  public final OperationsFragment fragment;

  public OperationItemClickListener(OperationsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
      int childPosition, long id) {
    Intent intent = new Intent(fragment.getActivity(), AddOperationActivity.class);
    intent.putExtra("AddOperationActivity.EXTRA_OPERATION_ID", id);
    fragment.startActivityForResult(intent, 50315);
    // Returning true marks the click as handled.
    return true;
  }
}
