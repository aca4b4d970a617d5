package d.q.r;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import d.q.e_2;
import d.q.g_2;

/**
 * Stand-in for the bottom-navigation selection listener (minified d.q.r.a): goes to the item's
 * destination, popping up to the start destination, with no second copy of the top.
 */
public class a implements BottomNavigationView.OnNavigationItemSelectedListener {

    private final e_2 controller;

    public a(e_2 controller) {
        this.controller = controller;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            controller.d(item.getItemId(), null, new e_2.NavOptions(controller.d_4.k, true));
        } catch (IllegalArgumentException e) {
            return false;
        }
        g_2 current = controller.c();
        return current != null && current.d_4 == item.getItemId();
    }
}
