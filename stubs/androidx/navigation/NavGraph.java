package androidx.navigation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for androidx.navigation's NavGraph: a destination holding destinations. */
public class NavGraph extends NavDestination implements Iterable<NavDestination> {

    /** The start destination id. */
    public int mStartDestId;
    final List<NavDestination> children = new ArrayList<>();

    void add(NavDestination child) {
        child.mParent = this;
        children.add(child);
    }

    /** This graph or the destination under it with the id, or null. */
    NavDestination find(int id) {
        if (mId == id) {
            return this;
        }
        for (NavDestination child : children) {
            NavDestination found = child instanceof NavGraph ? ((NavGraph) child).find(id) : child.mId == id ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public Iterator<NavDestination> iterator() {
        return new ChildIterator(this);
    }

    /** The iterator over its direct children. */
    private static class ChildIterator implements Iterator<NavDestination> {

        private final Iterator<NavDestination> children;

        ChildIterator(NavGraph graph) {
            children = graph.children.iterator();
        }

        @Override
        public boolean hasNext() {
            return children.hasNext();
        }

        @Override
        public NavDestination next() {
            return children.next();
        }
    }
}
