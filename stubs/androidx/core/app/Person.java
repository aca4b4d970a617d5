// Stand-in for androidx.core.app.Person: a person on a notification.
package androidx.core.app;

public class Person {
    public CharSequence name;
    public String uri;
}
