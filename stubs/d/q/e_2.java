package d.q;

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
 * Stand-in for the navigation controller (minified d.q.e_2): a back stack of destinations from an
 * XML graph (&lt;navigation app:startDestination&gt; holding &lt;fragment android:id android:name&gt;);
 * the top destination's fragment replaces the one in the host's container.
 */
public class e_2 {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** Told of each new current destination. */
    public interface OnDestinationChangedListener {
        void a(e_2 controller, g_2 destination, Bundle arguments);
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

    public Context a_4;
    public Activity b;
    /** The graph. */
    public h_2 d_4;
    /** The back stack, the current entry last. */
    public final ArrayDeque<d_2> h = new ArrayDeque<>();
    /** The destination listeners. */
    public final List<OnDestinationChangedListener> k = new CopyOnWriteArrayList<>();

    private final FragmentManager fragmentManager;
    private final int containerId;
    private d_2 shown;

    public e_2(Activity activity, FragmentManager fragmentManager, int containerId) {
        a_4 = activity;
        b = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** Reads the graph from res/xml and goes to its start destination. */
    public void setGraph(int graphResId) {
        ArrayDeque<h_2> open = new ArrayDeque<>();
        try (XmlResourceParser parser = a_4.getResources().getXml(graphResId)) {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.END_TAG && "navigation".equals(parser.getName())) {
                    open.pop();
                }
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                g_2 node = "navigation".equals(parser.getName()) ? new h_2() : new g_2();
                node.d_4 = parser.getAttributeResourceValue(ANDROID, "id", 0);
                node.className = parser.getAttributeValue(ANDROID, "name");
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if (parser.getAttributeNameResource(i) == R.attr.startDestination) {
                        ((h_2) node).k = parser.getAttributeResourceValue(i, 0);
                    }
                }
                if (open.isEmpty()) {
                    d_4 = (h_2) node;
                } else {
                    open.peek().add(node);
                }
                if (node instanceof h_2) {
                    open.push((h_2) node);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + g_2.d(a_4, graphResId), e);
        }
        h.add(new d_2(d_4, null));
        d(d_4.k, null, null);
    }

    /** The current destination, or null. */
    public g_2 c() {
        return h.isEmpty() ? null : h.peekLast().a;
    }

    /** navigate. */
    public void d(int destinationId, Bundle arguments, NavOptions options) {
        g_2 destination = d_4 == null ? null : d_4.find(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("navigation destination " + g_2.d(a_4, destinationId)
                    + " is unknown to this NavController");
        }
        if (options != null && options.popUpTo != 0) {
            pop(options.popUpTo, false);
        }
        if (options == null || !options.singleTop || c() != destination) {
            h.add(new d_2(destination, arguments));
        }
        show();
        a();
    }

    /** popBackStack: true when at least one entry was popped. */
    public boolean f(int destinationId, boolean inclusive) {
        boolean popped = pop(destinationId, inclusive);
        if (popped) {
            show();
        }
        return popped;
    }

    /** dispatchOnDestinationChanged: false when the back stack is empty. */
    public boolean a() {
        d_2 top = h.peekLast();
        if (top == null) {
            return false;
        }
        for (OnDestinationChangedListener listener : k) {
            listener.a(this, top.a, top.b);
        }
        return true;
    }

    private boolean pop(int destinationId, boolean inclusive) {
        boolean onStack = false;
        for (d_2 entry : h) {
            onStack |= entry.a.d_4 == destinationId;
        }
        if (!onStack) {
            return false;
        }
        boolean popped = false;
        while (h.peekLast().a.d_4 != destinationId) {
            h.removeLast();
            popped = true;
        }
        if (inclusive) {
            h.removeLast();
            popped = true;
        }
        return popped;
    }

    private void show() {
        d_2 top = h.peekLast();
        if (top == null || top == shown || top.a instanceof h_2) {
            return;
        }
        shown = top;
        Fragment fragment = Fragment.instantiate(a_4, top.a.className, top.b);
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }
}
