/*
 * Posts the reminder notification when the broadcast arrives. onReceive makes sure the
 * notification channel exists on API 26+ and builds a tap intent that opens AddOperationActivity
 * above its declared parent activities. It then fills a platform Notification.Builder step by
 * step, guarding each feature by the API level that introduced it. Default values come from a
 * fresh Notification object and are copied into the builder. Extras for older releases are
 * gathered in bundles and attached in the final build branch, and the result is posted under a
 * fixed ID.
 */
package fenvitro.wallet.preferences;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompatBuilder;
import androidx.core.app.NotificationCompatJellybean;
import androidx.core.content.ContextCompat;

import fenvitro.wallet.R;
import fenvitro.wallet.activities.AddOperationActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    
    /**
     * Used both to create the channel and to build the notification. On API 26+ a notification
     * posted to a channel that was never created is not shown, so the two uses must match.
     */
    public static final String NOTIFICATION_ALARM_CHANNEL_ID = "AlarmBroadcastReceiver.NOTIFICATION_ALARM_CHANNEL_ID";

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the service the broadcast ends and nothing is posted.
        if (notificationManager == null) {
            return;
        }
        // Creating a channel that already exists does not duplicate it, so repeating this on every
        // broadcast only refreshes its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.notification_channel_name);
            String description = context.getString(R.string.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_ALARM_CHANNEL_ID, name, importance);
            notificationChannel.setDescription(description);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // These lists hold the actions, people and car bridge actions, each walked by its
        // version-specific block below.
        ArrayList<NotificationCompat.Action> actions = new ArrayList();
        ArrayList<androidx.core.app.Person> compatPeople = new ArrayList();
        ArrayList<NotificationCompat.Action> bridgeActions = new ArrayList();

        // Used as a source of default field values (icon level, content view, lights, sound,
        // flags) to copy into the builder; it is not the notification that gets posted.
        Notification notif = new Notification();
        notif.when = System.currentTimeMillis();
        notif.audioStreamType = Notification.STREAM_DEFAULT;
        List<String> people = new ArrayList();

        notif.icon = R.drawable.ic_launcher;

        CharSequence contentTitle = context.getString(R.string.reminder_notification_title);
        // A title or body longer than 5120 characters is cut, so a 6000-character title keeps its
        // first 5120.
        final int maxLen = 5120;
        if (contentTitle != null && contentTitle.length() > maxLen) {
            contentTitle = contentTitle.subSequence(0, maxLen);
        }
        CharSequence contentText = context.getString(R.string.reminder_notification_body);
        if (contentText != null && contentText.length() > maxLen) {
            contentText = contentText.subSequence(0, maxLen);
        }

        int color = ContextCompat.getColor(context, R.color.primary);

        // Read back at setAutoCancel below, so tapping the notification dismisses it.
        notif.flags |= Notification.FLAG_AUTO_CANCEL;
        String category = null;
        // The category is applied only on API 21 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            category = Notification.CATEGORY_ALARM;
        }

        Intent launchAppIntent = new Intent(context, AddOperationActivity.class);
        // build the back stack from the activity's declared parents
        ArrayList<Intent> stackIntents = new ArrayList<>();
        ComponentName component = new ComponentName(context, AddOperationActivity.class);
        // insertAt is 0 because the list is still empty, so each parent found goes in front of
        // those found before it. If the target's parent is A and A's parent is B, the list ends as
        // [B, A] before the target is appended.
        int insertAt = stackIntents.size();
        try {
            while (true) {
                // Returns null once the top of the declared parent chain is reached, which ends
                // the loop. A component that cannot be resolved ends the whole method with
                // IllegalArgumentException.
                Intent parentIntent = NavUtils.getParentActivityIntent(context, component);
                if (parentIntent == null) {
                    break;
                }
                stackIntents.add(insertAt, parentIntent);
                component = parentIntent.getComponent();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
        // The target goes last so it is the activity shown on top of the rebuilt stack.
        stackIntents.add(launchAppIntent);
        if (stackIntents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] intents = stackIntents.toArray(new Intent[stackIntents.size()]);
        // NEW_TASK is required to start an activity from a receiver context. CLEAR_TASK replaces
        // any existing task, and TASK_ON_HOME makes Back from the root return to the home screen.
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // FLAG_UPDATE_CURRENT keeps one PendingIntent for this request code and intent set,
        // updating it rather than creating another each time the alarm fires.
        PendingIntent contentIntent = PendingIntent.getActivities(context, 123, intents,
                PendingIntent.FLAG_UPDATE_CURRENT, null);

        ArrayList<Bundle> actionExtrasList =
                new ArrayList();
        // These extras are attached only by the pre-N build branches at the end; on N+ setExtras
        // receives carExtras instead.
        Bundle extras = new Bundle();
        Notification.Builder builder;
        // The channel constructor exists only on API 26+. Older releases use the context-only
        // constructor and have no channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, NOTIFICATION_ALARM_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setWhen(notif.when)
                .setSmallIcon(notif.icon, notif.iconLevel)
                .setContent(notif.contentView)
                .setTicker(notif.tickerText, null)
                .setVibrate(notif.vibrate)
                .setLights(notif.ledARGB, notif.ledOnMS, notif.ledOffMS)
                .setOngoing((notif.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notif.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notif.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(notif.defaults)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentInfo(null)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notif.deleteIntent)
                .setFullScreenIntent(null, (notif.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon((Bitmap) null)
                .setNumber(0)
                .setProgress(0, 0, false);
        // Before API 21 the sound is set with a stream type; from 21 it is set with audio
        // attributes in the block below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder.setSound(notif.sound, notif.audioStreamType);
        }
        builder.setSubText(null)
                .setUsesChronometer(false)
                .setPriority(Notification.PRIORITY_DEFAULT);

        Iterator iter = actions.iterator();

        while (iter.hasNext()) {
            NotificationCompat.Action action = (NotificationCompat.Action) iter.next();
            // API 20+ builds a full Notification.Action with extras, using the Icon-based
            // constructor on M+ and the resource-ID one below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {

                Notification.Action.Builder actionBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    actionBuilder = new Notification.Action.Builder(null, null, null);
                } else {
                    actionBuilder = new Notification.Action.Builder(0, null, null);
                }
                Bundle actionExtras = new Bundle();
                // Each setting is stored in the action extras under a support-library key and,
                // where the API level allows it, also through the matching builder setter.
                actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    actionBuilder.setAllowGeneratedReplies(false);

                }
                actionExtras.putInt("android.support.action.semanticAction", Notification.Action.SEMANTIC_ACTION_NONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    actionBuilder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    actionBuilder.setContextual(false);
                }
                actionExtras.putBoolean("android.support.action.showsUserInterface", false);
                actionBuilder.addExtras(actionExtras);
                builder.addAction(actionBuilder.build());
            } else {
                // Below API 20 an action carries no extras of its own. Its extras are queued in
                // actionExtrasList and attached later as the android.support.actionExtras sparse
                // array.
                builder.addAction(0, null, null);
                Bundle actionExtras = new Bundle((Bundle) null);
                actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
                actionExtrasList.add(actionExtras);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            builder.setShowWhen(true);
        }
        // Only API 19 and 20 put people into extras under android.people; from 21 the builder's
        // addPerson is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<String> allPeople = NotificationCompatBuilder.combineLists(NotificationCompatBuilder.getPeople(compatPeople), people);
            if (allPeople != null && !allPeople.isEmpty()) {
                extras.putStringArray("android.people", allPeople.toArray(new String[allPeople.size()]));
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            builder.setLocalOnly(false)
                    .setGroup(null)
                    .setGroupSummary(false)
                    .setSortKey(null);
        }
        Bundle carExtras = null;
        // VISIBILITY_PRIVATE shows the notification on a secure lock screen with its content
        // hidden. With no public version, the system's generic redacted form is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The color is resolved from R.color.primary.
            builder.setCategory(category)
                    .setColor(color)
                    .setVisibility(Notification.VISIBILITY_PRIVATE)
                    .setPublicVersion(null)
                    .setSound(notif.sound, notif.audioAttributes);
            List<String> allPeople = people;
            // Before API 28 compat people are merged in as strings. From 28 they are added as
            // Person objects further down, so they are not added twice.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                allPeople = NotificationCompatBuilder.combineLists(NotificationCompatBuilder.getPeople(compatPeople), people);
            }
            if (allPeople != null && !allPeople.isEmpty()) {
                for (String person : allPeople) {
                    builder.addPerson(person);
                }
            }

            // Each bridge action becomes a bundle keyed by its index ("0", "1", ...) under
            // invisible_actions inside android.car.EXTENSIONS. One copy goes into carExtras, which
            // N+ passes to setExtras, and one into extras for older releases.
            if (bridgeActions.size() > 0) {
                carExtras = new Bundle();
                Bundle carExtensions = carExtras.getBundle("android.car.EXTENSIONS");
                if (carExtensions == null) {
                    carExtensions = new Bundle();
                }
                Bundle carExtensionsCopy = new Bundle(carExtensions);
                Bundle actionsBundle = new Bundle();

                for (int i = 0; i < bridgeActions.size(); ++i) {
                    String key = Integer.toString(i);
                    NotificationCompat.Action bridgeAction = bridgeActions.get(i);
                    Bundle actionBundle = new Bundle();
                    actionBundle.putInt("icon", 0);
                    actionBundle.putCharSequence("title", null);
                    actionBundle.putParcelable("actionIntent", null);
                    Bundle actionExtras = new Bundle();
                    actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
                    actionBundle.putBundle("extras", actionExtras);
                    actionBundle.putParcelableArray("remoteInputs", NotificationCompatJellybean.toBundleArray(null));
                    actionBundle.putBoolean("showsUserInterface", false);
                    actionBundle.putInt("semanticAction", Notification.Action.SEMANTIC_ACTION_NONE);
                    actionsBundle.putBundle(key, actionBundle);
                }

                carExtensions.putBundle("invisible_actions", actionsBundle);
                carExtensionsCopy.putBundle("invisible_actions", actionsBundle);
                carExtras.putBundle("android.car.EXTENSIONS", carExtensions);
                extras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setExtras(carExtras)
                    .setRemoteInputHistory((CharSequence[]) null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setBadgeIconType(Notification.BADGE_ICON_NONE)
                    .setSettingsText(null)
                    .setShortcutId(null)
                    .setTimeoutAfter(0L)
                    .setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
            // On API 26+ sound, vibration and lights come from the channel. With a channel ID set,
            // the per-notification values and defaults are cleared.
            if (!TextUtils.isEmpty(NOTIFICATION_ALARM_CHANNEL_ID)) {
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Iterator personIterator = compatPeople.iterator();

            while (personIterator.hasNext()) {
                androidx.core.app.Person compatPerson = (androidx.core.app.Person) personIterator.next();
                Person frameworkPerson = new Person.Builder()
                        .setName(null)
                        .setIcon(null)
                        .setUri(null)
                        .setKey(null)
                        .setBot(false)
                        .setImportant(false)
                        .build();
                builder.addPerson(frameworkPerson);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Lets the system add contextual actions such as suggested replies, and requests no
            // bubble.
            builder.setAllowSystemGeneratedContextualActions(true);
            builder.setBubbleMetadata(null);
        }

        // N+ already received its extras through setExtras above. API 20 to 25 attach extras here,
        // KitKat also adds the queued action extras, and older releases merge extras into the
        // built notification.
        Notification noti;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            noti = builder.build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            noti = builder.build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setExtras(extras);
            noti = builder.build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            builder.setExtras(extras);
            noti = builder.build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SparseArray<Bundle> actionExtrasMap = NotificationCompatJellybean.buildActionExtrasMap(actionExtrasList);
            if (actionExtrasMap != null) {
                extras.putSparseParcelableArray("android.support.actionExtras", actionExtrasMap);
            }
            builder.setExtras(extras);
            noti = builder.build();
        } else {
            noti = builder.build();
            Bundle compatExtras = NotificationCompat.getExtras(noti);
            // Only keys the built notification lacks are copied, so its own values win. If both
            // hold android.people, the notification's value is kept.
            Bundle bundle = new Bundle(extras);
            Iterator keyIterator = extras.keySet().iterator();

            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();
                if (compatExtras.containsKey(key)) {
                    bundle.remove(key);
                }
            }

            compatExtras.putAll(bundle);
            SparseArray<Bundle> actionExtrasMap = NotificationCompatJellybean.buildActionExtrasMap(actionExtrasList);
            if (actionExtrasMap != null) {
                NotificationCompat.getExtras(noti).putSparseParcelableArray("android.support.actionExtras", actionExtrasMap);
            }
        }

        // Posting with the same ID replaces a previous reminder still shown, instead of adding a
        // second one.
        notificationManager.notify(173, noti);
    }
}
