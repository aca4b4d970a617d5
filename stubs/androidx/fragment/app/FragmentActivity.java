package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Stand-in for androidx.fragment's FragmentActivity on android.app.Activity: its
 * fragments live in the framework's FragmentManager, which also routes results and permission
 * results to them. Moves its Lifecycle from the real callbacks.
 */
public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {

    private final Lifecycle lifecycle = new Lifecycle();
    /**
     * A new store for each activity instance, never cleared; ComponentActivity keeps its store
     * across configuration changes and clears it on a final destroy.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private FragmentManager fragmentManager;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(getFragmentManager());
        }
        return fragmentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
    }

    /** Back first pops the default NavHostFragment's controller while it holds more than one destination. */
    @Override
    public void onBackPressed() {
        // Back reaches the controller through the framework's primary navigation fragment; the
        // library routes it through a callback registered with the OnBackPressedDispatcher.
        android.app.Fragment primary = getFragmentManager().getPrimaryNavigationFragment();
        if (primary instanceof NavHostFragment) {
            NavController controller = ((NavHostFragment) primary).mNavController;
            int destinations = 0;
            for (NavBackStackEntry entry : controller.mBackStack) {
                if (!(entry.mDestination instanceof NavGraph)) {
                    destinations++;
                }
            }
            if (destinations > 1 && controller.popBackStack(controller.getCurrentDestination().mId, true)
                    && controller.dispatchOnDestinationChanged()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
