package d.q;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a navigation graph (minified d.q.h_2): a destination holding destinations. */
public class h_2 extends g_2 {

    /** The start destination id. */
    public int k;
    final List<g_2> children = new ArrayList<>();

    void add(g_2 child) {
        child.c = this;
        children.add(child);
    }

    /** This graph or the destination under it with the id, or null. */
    g_2 find(int id) {
        if (d_4 == id) {
            return this;
        }
        for (g_2 child : children) {
            g_2 found = child instanceof h_2 ? ((h_2) child).find(id) : child.d_4 == id ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
