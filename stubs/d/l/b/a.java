package d.l.b;

/** Stand-in for the fragment transaction record (minified d.l.b.a) on a framework FragmentTransaction. */
public class a extends k0 {

    private final android.app.FragmentTransaction transaction;

    public a(b0 manager) {
        transaction = manager.manager.beginTransaction();
    }

    @Override
    public k0 h(int containerViewId, m fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    @Override
    public int e() {
        return transaction.commit();
    }
}
