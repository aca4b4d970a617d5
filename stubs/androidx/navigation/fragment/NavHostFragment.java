package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import fenvitro.wallet.R;

/**
 * Stand-in for androidx.navigation's NavHostFragment, inflated by the framework from a
 * &lt;fragment&gt; tag: reads app:navGraph and app:defaultNavHost, creates its controller
 * mNavController while it is created, and shows the destinations in its child manager inside its
 * own view, which carries the controller under R.id.nav_controller_view_tag.
 */
public class NavHostFragment extends Fragment {

    public NavController mNavController;
    private int graphId;
    private boolean defaultNavHost;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int attr = attrs.getAttributeNameResource(i);
            if (attr == R.attr.navGraph) {
                graphId = attrs.getAttributeResourceValue(i, 0);
            } else if (attr == R.attr.defaultNavHost) {
                defaultNavHost = attrs.getAttributeBooleanValue(i, false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNavController = new NavController(getActivity(), getChildFragmentManager(), getId());
        if (defaultNavHost) {
            // Back reaches the primary navigation fragment's controller first
            // (FragmentActivity.onBackPressed).
            getFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
        }
        if (graphId != 0) {
            mNavController.setGraph(graphId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(getId());
        view.setTag(R.id.nav_controller_view_tag, mNavController);
        return view;
    }
}
