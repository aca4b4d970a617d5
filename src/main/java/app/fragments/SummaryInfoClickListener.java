/*
 * Switches the main screen to the info destination when tapped. The instanceof check makes the tap
 * do nothing when the fragment has no activity or its host is not MainActivity.
 */
package app.fragments;

import android.app.Activity;
import android.view.View;

import fenvitro.wallet.R;
import fenvitro.wallet.activities.MainActivity;
import fenvitro.wallet.fragments.SummaryFragment;

public final class SummaryInfoClickListener implements View.OnClickListener {

  public final SummaryFragment fragment;

  public SummaryInfoClickListener(SummaryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    Activity activity = fragment.getActivity();
    if (activity instanceof MainActivity) {
      ((MainActivity) activity).navigateTo(R.id.navigation_info);
    }
  }
}
