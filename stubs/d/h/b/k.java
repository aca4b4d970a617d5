// Stand-in for androidx.core.app.Person (AndroidX core, minified name): a person on a notification.
package d.h.b;

public class k {
    public CharSequence name;
    public String uri;
}
