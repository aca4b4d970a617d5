package d.l.b;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the dialog fragment (minified d.l.b.l): K0 makes the dialog (i0) before the view,
 * U's view becomes its content, it shows while the fragment is started, and closing it removes
 * the fragment. M0 shows, J0 dismisses.
 */
public class l extends m {

    public Dialog i0;
    private boolean dismissed;

    /** onCreateDialog. */
    public Dialog K0(Bundle savedInstanceState) {
        return new Dialog(q());
    }

    /** show: adds this fragment without a container under the tag. */
    public void M0(b0 manager, String tag) {
        dismissed = false;
        z = tag;
        manager.manager.beginTransaction().add(this, tag).commit();
    }

    /** dismissInternal: closes the dialog and removes this fragment. */
    public void J0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (i0 != null) {
            i0.dismiss();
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
        i0 = K0(savedInstanceState);
        i0.setOwnerActivity(getActivity());
        i0.setOnDismissListener(dialog -> J0(true, true));
        return i0.getLayoutInflater();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            i0.setContentView(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (i0 != null) {
            i0.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (i0 != null) {
            i0.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (i0 != null) {
            dismissed = true;
            i0.dismiss();
            i0 = null;
        }
    }
}
