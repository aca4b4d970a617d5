package d.c.a.c;

/** Stand-in for the minified arch Function: a(I) maps an input to an output. */
public interface a<I, O> {
    O a(I input);
}
