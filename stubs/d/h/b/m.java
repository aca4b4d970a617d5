package d.h.b;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for the task stack builder (minified d.h.b.m) on android.app.TaskStackBuilder; b holds
 * the builder's own intents, so changes to them are started.
 */
public class m {

    private final Context context;
    private final TaskStackBuilder builder;
    public final ArrayList<Intent> b = new ArrayList<>();

    public m(Context context) {
        this.context = context;
        builder = TaskStackBuilder.create(context);
    }

    /** addNextIntentWithParentStack. */
    public m a(Intent intent) {
        builder.addNextIntentWithParentStack(intent);
        b.clear();
        for (int i = 0; i < builder.getIntentCount(); i++) {
            b.add(builder.editIntentAt(i));
        }
        return this;
    }

    /** startActivities (the first intent gets the new-task flags); throws when no intent was added. */
    public void c() {
        if (b.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        context.startActivities(builder.getIntents());
    }
}
