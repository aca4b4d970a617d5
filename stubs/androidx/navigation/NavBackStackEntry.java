package androidx.navigation;

import android.os.Bundle;

/** Stand-in for androidx.navigation's NavBackStackEntry: a destination and its arguments. */
public class NavBackStackEntry {

    public final NavDestination mDestination;
    public final Bundle mArgs;

    public NavBackStackEntry(NavDestination destination, Bundle arguments) {
        mDestination = destination;
        mArgs = arguments;
    }
}
