// Stand-in for androidx.preference.PreferenceManager (AndroidX preference library): inflates a
// preference XML into its rows, binds them to the default SharedPreferences and keeps the click
// and dialog listeners.
package androidx.preference;

import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class PreferenceManager {
    /** Tree-click listener. */
    public PreferenceFragmentCompat mOnPreferenceTreeClickListener;
    /** Display-dialog listener. */
    public PreferenceFragmentCompat mOnDisplayPreferenceDialogListener;
    /** The fragment that draws the rows, if any. */
    public PreferenceFragmentCompat host;
    public final List<Preference> preferences = new ArrayList<>();
    private final Context context;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    /** Each keyed row stores its default when its key is missing. */
    public static void setDefaultValues(Context context, int xmlRes, boolean readAgain) {
        // readAgain is ignored and each call inflates again; AndroidX skips the work when defaults
        // were set before and readAgain is false.
        new PreferenceManager(context).inflate(xmlRes);
    }

    public void inflate(int xmlRes) {
        List<Preference> added = new ArrayList<>();
        Deque<Object> open = new ArrayDeque<>();
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.END_TAG) {
                    open.pop();
                } else if (type == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if (tag.equals("intent")) {
                        // parseIntent reads up to and including the closing tag.
                        Intent intent = Intent.parseIntent(context.getResources(), parser, attrs);
                        if (open.peek() instanceof Preference)
                            ((Preference) open.peek()).setIntent(intent);
                    } else if (tag.endsWith("PreferenceScreen") || tag.endsWith("PreferenceCategory")) {
                        // Screens and categories create no Preference here, so they get no row and
                        // find cannot return them; in AndroidX they are preferences with their own
                        // key and title.
                        open.push(tag);
                    } else {
                        String name = tag.contains(".") ? tag : "androidx.preference." + tag;
                        Preference preference = (Preference) Class.forName(name, true, PreferenceManager.class.getClassLoader())
                                .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                        added.add(preference);
                        open.push(preference);
                    }
                }
            }
        } catch (Exception e) {
            throw new InflateException("Cannot inflate preferences " + xmlRes, e);
        }
        preferences.addAll(added);
        for (Preference preference : added)
            preference.attach(this);
    }

    public Preference find(String key) {
        for (Preference preference : preferences) {
            if (key.equals(preference.mKey))
                return preference;
        }
        return null;
    }

    public void refresh() {
        if (host != null)
            host.bindRows();
    }
}
