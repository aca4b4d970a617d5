package d.q;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayDeque;

/** Stand-in for a navigation destination (minified d.q.g_2): a fragment class under an id. */
public class g_2 {

    /** The id. */
    public int d_4;
    /** The graph holding it. */
    public h_2 c;
    /** The fragment class shown for it. */
    String className;

    /** The ids from the root graph down to this destination. */
    public int[] b() {
        ArrayDeque<Integer> path = new ArrayDeque<>();
        for (g_2 node = this; node != null; node = node.c) {
            path.addFirst(node.d_4);
        }
        int[] ids = new int[path.size()];
        int i = 0;
        for (int id : path) {
            ids[i++] = id;
        }
        return ids;
    }

    /** The display name of an id: its resource name, else the number. */
    public static String d(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }
}
