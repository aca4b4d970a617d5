package d.h.i;

/** Stand-in for the minified androidx.core Pair: a_4 is the first element, b the second. */
public class a<F, S> {

    public final F a_4;
    public final S b;

    public a(F first, S second) {
        a_4 = first;
        b = second;
    }
}
