package androidx.fragment.app;

/** Stand-in for androidx.fragment's FragmentManager: the real-named face of d.l.b.b0. */
public class FragmentManager extends d.l.b.b0 {

    public FragmentManager(android.app.FragmentManager manager) {
        super(manager);
    }
}
