package androidx.navigation;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import fenvitro.wallet.R;

/**
 * Stand-in for androidx.navigation's NavController: a back stack of destinations from an
 * XML graph (&lt;navigation app:startDestination&gt; holding &lt;fragment android:id android:name&gt;);
 * the top destination's fragment replaces the one in the host's container.
 */
public class NavController {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** Told of each new current destination. */
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    /** Navigation options: pop up to a destination (kept), and no second copy of the top. */
    public static class NavOptions {
        final int popUpTo;
        final boolean singleTop;

        public NavOptions(int popUpTo, boolean singleTop) {
            this.popUpTo = popUpTo;
            this.singleTop = singleTop;
        }
    }

    public Context mContext;
    public Activity mActivity;
    /** The graph. */
    public NavGraph mGraph;
    /** The back stack, the current entry last. */
    public final ArrayDeque<NavBackStackEntry> mBackStack = new ArrayDeque<>();
    /** The destination listeners. */
    public final List<OnDestinationChangedListener> mOnDestinationChangedListeners = new CopyOnWriteArrayList<>();

    private final FragmentManager fragmentManager;
    private final int containerId;
    private NavBackStackEntry shown;

    public NavController(Activity activity, FragmentManager fragmentManager, int containerId) {
        mContext = activity;
        mActivity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** Reads the graph from res/xml and goes to its start destination. */
    public void setGraph(int graphResId) {
        ArrayDeque<NavGraph> open = new ArrayDeque<>();
        try (XmlResourceParser parser = mContext.getResources().getXml(graphResId)) {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.END_TAG && "navigation".equals(parser.getName())) {
                    open.pop();
                }
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                NavDestination node = "navigation".equals(parser.getName()) ? new NavGraph() : new NavDestination();
                node.mId = parser.getAttributeResourceValue(ANDROID, "id", 0);
                node.className = parser.getAttributeValue(ANDROID, "name");
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if (parser.getAttributeNameResource(i) == R.attr.startDestination) {
                        ((NavGraph) node).mStartDestId = parser.getAttributeResourceValue(i, 0);
                    }
                }
                if (open.isEmpty()) {
                    mGraph = (NavGraph) node;
                } else {
                    open.peek().add(node);
                }
                if (node instanceof NavGraph) {
                    open.push((NavGraph) node);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + NavDestination.getDisplayName(mContext, graphResId), e);
        }
        // A second setGraph stacks the new graph on top of the old entries; the library first pops
        // the old graph off the back stack.
        mBackStack.add(new NavBackStackEntry(mGraph, null));
        navigate(mGraph.mStartDestId, null, null);
    }

    /** The current destination, or null. */
    public NavDestination getCurrentDestination() {
        return mBackStack.isEmpty() ? null : mBackStack.peekLast().mDestination;
    }

    public void navigate(int destinationId, Bundle arguments, NavOptions options) {
        NavDestination destination = mGraph == null ? null : mGraph.find(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("navigation destination " + NavDestination.getDisplayName(mContext, destinationId)
                    + " is unknown to this NavController");
        }
        // Pops up to popUpTo and keeps that destination; the library's NavOptions can also pop the
        // destination itself.
        if (options != null && options.popUpTo != 0) {
            pop(options.popUpTo, false);
        }
        if (options == null || !options.singleTop || getCurrentDestination() != destination) {
            mBackStack.add(new NavBackStackEntry(destination, arguments));
        }
        show();
        dispatchOnDestinationChanged();
    }

    /** True when at least one entry was popped. */
    public boolean popBackStack(int destinationId, boolean inclusive) {
        // Listeners are not told of the new top here, so callers call dispatchOnDestinationChanged
        // themselves; the library's popBackStack dispatches the change itself.
        boolean popped = pop(destinationId, inclusive);
        if (popped) {
            show();
        }
        return popped;
    }

    /** False when the back stack is empty. */
    public boolean dispatchOnDestinationChanged() {
        NavBackStackEntry top = mBackStack.peekLast();
        if (top == null) {
            return false;
        }
        for (OnDestinationChangedListener listener : mOnDestinationChangedListeners) {
            listener.onDestinationChanged(this, top.mDestination, top.mArgs);
        }
        return true;
    }

    private boolean pop(int destinationId, boolean inclusive) {
        boolean onStack = false;
        for (NavBackStackEntry entry : mBackStack) {
            onStack |= entry.mDestination.mId == destinationId;
        }
        if (!onStack) {
            return false;
        }
        boolean popped = false;
        while (mBackStack.peekLast().mDestination.mId != destinationId) {
            mBackStack.removeLast();
            popped = true;
        }
        if (inclusive) {
            mBackStack.removeLast();
            popped = true;
        }
        return popped;
    }

    private void show() {
        NavBackStackEntry top = mBackStack.peekLast();
        if (top == null || top == shown || top.mDestination instanceof NavGraph) {
            return;
        }
        shown = top;
        Fragment fragment = Fragment.instantiate(mContext, top.mDestination.className, top.mArgs);
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }
}
