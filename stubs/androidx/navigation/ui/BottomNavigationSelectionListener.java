package androidx.navigation.ui;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Stand-in for NavigationUI's bottom-navigation selection listener: goes to the item's
 * destination, popping up to the start destination, with no second copy of the top.
 */
public class BottomNavigationSelectionListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    private final NavController controller;

    public BottomNavigationSelectionListener(NavController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            controller.navigate(item.getItemId(), null,
                    new NavController.NavOptions(controller.mGraph.mStartDestId, true));
        } catch (IllegalArgumentException e) {
            return false;
        }
        NavDestination current = controller.getCurrentDestination();
        return current != null && current.mId == item.getItemId();
    }
}
