// Stand-in for androidx.core.app.NotificationCompatBuilder's people helpers, used before API 28.
package androidx.core.app;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class NotificationCompatBuilder {
    /** Both lists of people, without repeats; null when both are empty. */
    public static List<String> combineLists(List<String> first, List<String> second) {
        LinkedHashSet<String> people = new LinkedHashSet<>();
        if (first != null)
            people.addAll(first);
        if (second != null)
            people.addAll(second);
        return people.isEmpty() ? null : new ArrayList<>(people);
    }

    /** Each person as a URI string: its uri, else "name:" and its name. */
    public static List<String> getPeople(List<Person> people) {
        if (people == null)
            return null;
        List<String> uris = new ArrayList<>(people.size());
        for (Person person : people) {
            if (person.uri != null)
                uris.add(person.uri);
            else if (person.name != null)
                uris.add("name:" + person.name);
        }
        return uris;
    }
}
