/*
 * Stand-in for MPAndroidChart's Easing under its minified name: the linear easing.
 */
package e.b.a.a.a;

import android.animation.TimeInterpolator;

public class b {
    /** EasingFunction */
    public interface d_2 extends TimeInterpolator {
    }

    /** Linear */
    public static final d_2 a = input -> input;
}
