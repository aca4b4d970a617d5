/*
 * Base class for fragments that use the main activity's toolbar. It keeps a MainActivity reference
 * between onAttach and onDetach, and offers helpers that show the toolbar spinner or hide the
 * toolbar extras.
 */
package app.fragments;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import fenvitro.wallet.R;
import fenvitro.wallet.activities.MainActivity;

public abstract class ToolbarFragment extends Fragment {

  public MainActivity activity;

  @Override
  public void onAttach(Context context) {
    // Hosts other than MainActivity leave activity null, which makes both helpers return early.
    if (context instanceof MainActivity) {
      this.activity = (MainActivity) context;
    }
    super.onAttach(context);
  }

  @Override
  public void onDetach() {
    activity = null;
    super.onDetach();
  }

  public Spinner getToolbarSpinner() {
    if (activity == null) {
      return null;
    }
    Spinner spinner = activity.findViewById(R.id.toolbar_spinner);
    // Callers get the spinner already visible, and hideToolbarItems hides it again.
    spinner.setVisibility(View.VISIBLE);
    return spinner;
  }

  public void hideToolbarItems() {
    if (activity == null) {
      return;
    }
    activity.toolbarFrame.setVisibility(View.GONE);
    activity.findViewById(R.id.toolbar_spinner).setVisibility(View.GONE);
    activity.statsTabs.setVisibility(View.GONE);
    activity.toolbar.setTitle(null);
  }

}
