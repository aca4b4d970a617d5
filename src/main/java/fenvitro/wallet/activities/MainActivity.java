/*
 * Runs the app's main screen. On creation it fills in preference defaults, launches a pattern
 * confirmation screen when a stored pattern hash is non-empty, and links the bottom navigation to
 * the NavController held by the navigation host fragment. Up navigation and navigateTo both reach
 * that controller, one through the fragment and one by walking view tags up the hierarchy. When
 * the back stack holds a single non-graph destination, Up rebuilds the task from a deep link to
 * the nearest enclosing graph instead of popping. A cancelled pattern confirmation, matched by its
 * request code, is turned into a back press.
 */
package fenvitro.wallet.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.TaskStackBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.BottomNavigationDestinationListener;
import androidx.navigation.ui.BottomNavigationSelectionListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;


import fenvitro.wallet.R;
import fenvitro.wallet.pattern.SampleConfirmPatternActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * <p>
 * Activity for the app main screen containing a {@link BottomNavigationView} linked to the
 * navigation controller.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * View references set in onCreate; they are null before it runs.
     */
    public BottomNavigationView bottomNav;
    public FrameLayout toolbarFrame;
    public TabLayout statsTabs;
    public Toolbar toolbar;

    @Override
    public boolean onSupportNavigateUp() {
        // The controller is read straight from the host fragment's field, so it is null until the
        // fragment has created it, which the next check turns into an exception.
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.mainNavigationFragment)).mNavController;
        if (navController == null) {
            throw new IllegalStateException("NavController is not available before onCreate()");
        }

        // Count the back stack entries that are not graphs.
        int destinationCount = 0;
        // Graph entries are skipped so only screens are counted; a stack of [root graph, home]
        // gives a count of 1.
        for (NavBackStackEntry entry : navController.mBackStack) {
            if (!(entry.mDestination instanceof NavGraph)) {
                destinationCount++;
            }
        }

        // With a single screen there is nothing to pop, so Up leaves for an enclosing graph by
        // starting a fresh task instead.
        if (destinationCount == 1) {
            // Find the first parent whose start destination is not the current destination.
            NavDestination destination = navController.getCurrentDestination();
            int childId;
            NavGraph parent;
            // Climbs while the child is its parent's start destination. If home is the start of
            // the root graph, the loop moves to the root, whose parent is null, and returns false;
            // otherwise it stops at the first parent whose start differs, leaving that parent in
            // destination.
            do {
                childId = destination.mId;
                parent = destination.mParent;
                destination = parent;
                if (destination == null) {
                    return false;
                }
            } while (parent.mStartDestId == childId);

            Context context = navController.mContext;
            Intent intent;
            // An Activity context reopens its own class; any other context uses the package's
            // launch intent, or an empty intent when there is none.
            if (context instanceof Activity) {
                intent = new Intent(context, context.getClass());
            } else {
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (intent == null) {
                    intent = new Intent();
                }
            }
            // NEW_TASK together with CLEAR_TASK makes the started stack replace the current task
            // rather than sit on top of it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            NavGraph graph = navController.mGraph;
            if (graph == null) {
                throw new IllegalStateException("You must call setGraph() before calling getGraph()");
            }

            // Breadth-first search of the target destination in the graph.
            int destinationId = destination.mId;
            // Breadth-first search from the root graph for the chosen parent's id. Each graph that
            // is visited enqueues its children, and the loop ends on the first match or when the
            // queue runs empty.
            ArrayDeque<NavDestination> candidates = new ArrayDeque<>();
            candidates.add(graph);
            NavDestination target = null;
            while (!candidates.isEmpty() && target == null) {
                NavDestination candidate = candidates.poll();
                if (candidate.mId == destinationId) {
                    target = candidate;
                    continue;
                }
                if (candidate instanceof NavGraph) {
                    Iterator<NavDestination> children = ((NavGraph) candidate).iterator();
                    while (children.hasNext()) {
                        candidates.add(children.next());
                    }
                }
            }
            if (target == null) {
                String name = NavDestination.getDisplayName(context, destinationId);
                throw new IllegalArgumentException("navigation destination " + name
                        + " is unknown to this NavController");
            }

            intent.putExtra("android-support-nav:controller:deepLinkIds", target.buildDeepLinkIds());
            if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                throw new IllegalStateException("You must call setDestination() before constructing the deep link");
            }
            // Every intent in the built parent stack carries the original intent as an extra. The
            // stack is then started and the controller's activity finished, so only the rebuilt
            // task remains.
            TaskStackBuilder stackBuilder = new TaskStackBuilder(context);
            stackBuilder.addNextIntentWithParentStack(new Intent(intent));
            for (int i = 0; i < stackBuilder.mIntents.size(); i++) {
                stackBuilder.mIntents.get(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
            }
            stackBuilder.startActivities();
            Activity activity = navController.mActivity;
            if (activity != null) {
                activity.finish();
            }
            return true;
        }

        // With more than one screen, Up pops the current destination inclusively. It returns false
        // if the stack is empty, nothing was popped, or dispatching the change reports false.
        if (navController.mBackStack.isEmpty() || !navController.popBackStack(navController.getCurrentDestination().mId, true)
                || !navController.dispatchOnDestinationChanged()) {
            return false;
        }
        return true;
    }

    public void navigateTo(int destinationId) {
        View view;
        // From P on, requireViewById throws when the host view is missing; earlier versions do the
        // same null check by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view = requireViewById(R.id.mainNavigationFragment);
        } else {
            view = findViewById(R.id.mainNavigationFragment);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }

        // Walk up the view hierarchy until a NavController is found in a view tag.
        NavController navController;
        // Walks from the host view through its ancestors, taking the controller from the view tag
        // either directly or through a WeakReference. A cleared reference or any other tag moves
        // on to the parent, and a parent that is not a View ends the walk with null.
        while (true) {
            if (view == null) {
                navController = null;
                break;
            }
            Object tag = view.getTag(R.id.nav_controller_view_tag);
            if (tag instanceof WeakReference) {
                tag = ((WeakReference) tag).get();
                navController = (NavController) tag;
            } else if (!(tag instanceof NavController)) {
                navController = null;
            } else {
                navController = (NavController) tag;
            }
            if (navController != null) {
                break;
            }
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296551");
        }
        // Navigates with no arguments and no navigation options.
        navController.navigate(destinationId, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set default preference values.
        androidx.preference.PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        // With false, each file's defaults are written only if defaults were never applied before,
        // so values the user changed are kept.
        androidx.preference.PreferenceManager.setDefaultValues(this, R.xml.advanced, false);
        androidx.preference.PreferenceManager.setDefaultValues(this, R.xml.reminder, false);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing hash reads as the empty string, so confirmation is requested only after a hash
        // has been saved. Its result returns to onActivityResult under the same request code.
        String hash = prefs.getString("pattern_hash", "");
        boolean empty = hash.equals("");
        if (!empty) {
            Intent i = new Intent(this, SampleConfirmPatternActivity.class);
            startActivityForResult(i, 16221);
        }

        setContentView(R.layout.activity_main2);

        // Register Views of interest.
        bottomNav = findViewById(R.id.navigation);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarFrame = findViewById(R.id.toolbar_frame);
        statsTabs = findViewById(R.id.stats_tab_layout);

        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.mainNavigationFragment)).mNavController;
        if (navController == null) {
            throw new IllegalStateException("NavController is not available before onCreate()");
        }

        // Navigation with menu item selection.
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationSelectionListener(navController));

        // Keep the selected menu item in sync with the current destination.
        WeakReference reference = new WeakReference<>(bottomNav);
        // The listener holds the bottom view only weakly. It is first fed the top back stack entry
        // so the selected item matches a destination shown before registration, then registered
        // for later changes.
        BottomNavigationDestinationListener destinationListener = new BottomNavigationDestinationListener(reference, navController);
        if (!navController.mBackStack.isEmpty()) {
            NavBackStackEntry entry = navController.mBackStack.peekLast();
            destinationListener.onDestinationChanged(navController, entry.mDestination, entry.mArgs);
        }
        navController.mOnDestinationChangedListeners.add(destinationListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 50315) {

            if (resultCode == RESULT_OK && data != null
                    && data.getIntExtra("MainActivity.SNACKBAR_TEXT", 0) != 0) {
                return;
            }
        } else if (requestCode == 16221 && resultCode == RESULT_CANCELED) {
            // A cancelled result from the pattern confirmation started in onCreate is forwarded as
            // a back press.
            onBackPressed();
        }
    }
}
