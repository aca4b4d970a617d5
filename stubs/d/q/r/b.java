package d.q.r;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import d.q.e_2;
import d.q.g_2;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the bottom-navigation destination listener (minified d.q.r.b): checks the menu item
 * of the current destination (or of a graph holding it); once the view is gone it unregisters.
 */
public class b implements e_2.OnDestinationChangedListener {

    private final WeakReference<BottomNavigationView> viewReference;
    private final e_2 controller;

    public b(WeakReference<BottomNavigationView> viewReference, e_2 controller) {
        this.viewReference = viewReference;
        this.controller = controller;
    }

    @Override
    public void a(e_2 controller, g_2 destination, Bundle arguments) {
        BottomNavigationView view = viewReference.get();
        if (view == null) {
            this.controller.k.remove(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            for (g_2 node = destination; node != null; node = node.c) {
                if (node.d_4 == item.getItemId()) {
                    item.setChecked(true);
                }
            }
        }
    }
}
