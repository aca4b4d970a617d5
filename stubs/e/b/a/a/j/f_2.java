/*
 * Stand-in for MPAndroidChart's Utils under its minified name.
 */
package e.b.a.a.j;

import android.content.res.Resources;

public final class f_2 {
    private f_2() {
    }

    /** convertDpToPixel */
    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
