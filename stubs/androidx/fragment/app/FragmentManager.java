package androidx.fragment.app;

/**
 * Stand-in for androidx.fragment's FragmentManager: a thin wrapper of the framework's
 * android.app.FragmentManager, which does the work.
 */
public class FragmentManager {

    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment findFragmentById(int id) {
        return (Fragment) manager.findFragmentById(id);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }
}
