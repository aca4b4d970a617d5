package androidx.navigation.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

/**
 * Stand-in for NavigationUI's bottom-navigation destination listener: checks the menu item of the
 * current destination (or of a graph holding it); once the view is gone it unregisters.
 */
public class BottomNavigationDestinationListener implements NavController.OnDestinationChangedListener {

    private final WeakReference<BottomNavigationView> viewReference;
    private final NavController controller;

    public BottomNavigationDestinationListener(WeakReference<BottomNavigationView> viewReference,
            NavController controller) {
        this.viewReference = viewReference;
        this.controller = controller;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        BottomNavigationView view = viewReference.get();
        if (view == null) {
            // Removes itself from the list directly, where NavigationUI calls
            // removeOnDestinationChangedListener, with the same effect.
            this.controller.mOnDestinationChangedListeners.remove(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            for (NavDestination node = destination; node != null; node = node.mParent) {
                if (node.mId == item.getItemId()) {
                    item.setChecked(true);
                }
            }
        }
    }
}
