package d.h.b;

/** Stand-in for a minified core class of which only the static int b is read (its value is unused). */
public class c_2 {

    public static int b;
}
