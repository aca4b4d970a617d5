/*
 * Opens the add-operation screen when the bound view is clicked, with the operations fragment as
 * the one that will get the result.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;

import fenvitro.wallet.activities.AddOperationActivity;
import fenvitro.wallet.fragments.OperationsFragment;

public final class AddOperationClickListener implements View.OnClickListener {
    public AddOperationClickListener(OperationsFragment fragment) {
        this.fragment = fragment;
    }

    public final OperationsFragment fragment;

    @Override public final void onClick(View view) {
        // The fragment starts the request, not its activity, so the result reaches the fragment's
        // onActivityResult under request code 50315, which it must check for.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), AddOperationActivity.class), 50315);
    }
}
