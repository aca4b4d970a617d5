package androidx.fragment.app;

/** Stand-in for androidx.fragment's FragmentTransaction, on a framework FragmentTransaction. */
public class FragmentTransaction {

    private final android.app.FragmentTransaction transaction;

    public FragmentTransaction(FragmentManager manager) {
        transaction = manager.manager.beginTransaction();
    }

    /**
     * Only replace here; androidx also offers add and remove.
     */
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
