// Stand-in for androidx.core.app.ActivityCompat: the rationale check, on the framework, and the
// static int b that the app reads before its inlined requireViewById (its value is unused).
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    public static int b;

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
