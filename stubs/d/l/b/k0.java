package d.l.b;

/** Stand-in for the fragment transaction (minified d.l.b.k0); d.l.b.a is the one in use. */
public abstract class k0 {

    /** replace. */
    public abstract k0 h(int containerViewId, m fragment);

    /** commit. */
    public abstract int e();
}
