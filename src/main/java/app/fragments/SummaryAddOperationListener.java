/*
 * Starts AddOperationActivity for a result without an operation id. It uses the same request code
 * as OperationItemClickListener, which sends an id for editing.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;

import fenvitro.wallet.activities.AddOperationActivity;
import fenvitro.wallet.fragments.SummaryFragment;

public final class SummaryAddOperationListener implements View.OnClickListener {

  public final SummaryFragment fragment;

  public SummaryAddOperationListener(SummaryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.startActivityForResult(new Intent(fragment.getActivity(), AddOperationActivity.class), 50315);
  }
}
