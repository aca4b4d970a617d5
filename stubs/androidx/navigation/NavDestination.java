package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayDeque;

/** Stand-in for androidx.navigation's NavDestination: a fragment class under an id. */
public class NavDestination {

    /** The id. */
    public int mId;
    /** The graph holding it. */
    public NavGraph mParent;
    /** The fragment class shown for it. */
    String className;

    /** The ids from the root graph down to this destination. */
    public int[] buildDeepLinkIds() {
        ArrayDeque<Integer> path = new ArrayDeque<>();
        for (NavDestination node = this; node != null; node = node.mParent) {
            path.addFirst(node.mId);
        }
        int[] ids = new int[path.size()];
        int i = 0;
        for (int id : path) {
            ids[i++] = id;
        }
        return ids;
    }

    /** The display name of an id: its resource name, else the number. */
    public static String getDisplayName(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }
}
