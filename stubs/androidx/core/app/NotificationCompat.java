// Stand-in for androidx.core.app.NotificationCompat: the extras of a built notification, and its
// Action. The reminder notification has no actions, so no member of Action is used.
package androidx.core.app;

import android.app.Notification;
import android.os.Bundle;

public class NotificationCompat {
    /** The extras of a built notification. */
    public static Bundle getExtras(Notification notification) {
        return notification.extras;
    }

    public static class Action {
    }
}
