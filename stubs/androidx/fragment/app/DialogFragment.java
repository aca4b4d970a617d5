package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for androidx.fragment's DialogFragment: onCreateDialog makes the dialog (mDialog) before
 * the view, the view from onCreateView becomes its content once the activity is created, it shows
 * while the fragment is started, and closing it removes the fragment. show shows, dismissInternal
 * dismisses.
 */
public class DialogFragment extends Fragment {

    public Dialog mDialog;
    private boolean dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    /** Adds this fragment without a container under the tag. */
    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        mTag = tag;
        manager.manager.beginTransaction().add(this, tag).commit();
    }

    /** Closes the dialog and removes this fragment. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (getFragmentManager() != null) {
            android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction().remove(this);
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        mDialog = onCreateDialog(savedInstanceState);
        mDialog.setOwnerActivity(getActivity());
        mDialog.setOnDismissListener(dialog -> dismissInternal(true, true));
        return mDialog.getLayoutInflater();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            mDialog.setContentView(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            dismissed = true;
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
