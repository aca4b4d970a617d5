package d.q;

import android.os.Bundle;

/** Stand-in for a navigation back-stack entry (minified d.q.d_2): a destination and its arguments. */
public class d_2 {

    public final g_2 a;
    public final Bundle b;

    public d_2(g_2 destination, Bundle arguments) {
        a = destination;
        b = arguments;
    }
}
