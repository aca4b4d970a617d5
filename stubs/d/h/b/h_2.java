// Stand-in for androidx.core.app.NotificationCompat.Action (AndroidX core, minified name). The
// reminder notification has no actions, so no member is used.
package d.h.b;

public class h_2 {
}
