package d.l.b;

/**
 * Stand-in for the fragment manager (minified d.l.b.b0): a thin wrapper of the framework's
 * android.app.FragmentManager, which does the work.
 */
public class b0 {

    public final android.app.FragmentManager manager;

    public b0(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentById. */
    public m H(int id) {
        return (m) manager.findFragmentById(id);
    }
}
