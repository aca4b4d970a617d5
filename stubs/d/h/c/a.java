// Stand-in for androidx.core's ContextCompat under its minified name d.h.c.a: colour lookup only.
package d.h.c;

import android.content.Context;

public class a {
    /** getColor: the colour resource in the context's theme. */
    public static int b(Context context, int id) {
        return context.getColor(id);
    }
}
