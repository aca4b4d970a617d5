package d.q;

import java.util.Iterator;

/** Stand-in for the navigation graph's child iterator (minified d.q.h_2$a): its direct children. */
public class h_2$a implements Iterator<g_2> {

    private final Iterator<g_2> children;

    public h_2$a(h_2 graph) {
        children = graph.children.iterator();
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public g_2 next() {
        return children.next();
    }
}
