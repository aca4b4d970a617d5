package androidx.core.app;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for androidx.core.app.TaskStackBuilder on android.app.TaskStackBuilder; mIntents holds
 * the builder's own intents, so changes to them are started.
 */
public class TaskStackBuilder {

    private final Context context;
    private final android.app.TaskStackBuilder builder;
    public final ArrayList<Intent> mIntents = new ArrayList<>();

    public TaskStackBuilder(Context context) {
        this.context = context;
        builder = android.app.TaskStackBuilder.create(context);
    }

    public TaskStackBuilder addNextIntentWithParentStack(Intent intent) {
        builder.addNextIntentWithParentStack(intent);
        mIntents.clear();
        for (int i = 0; i < builder.getIntentCount(); i++) {
            mIntents.add(builder.editIntentAt(i));
        }
        return this;
    }

    /** The first intent gets the new-task flags; throws when no intent was added. */
    public void startActivities() {
        if (mIntents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        context.startActivities(builder.getIntents());
    }
}
