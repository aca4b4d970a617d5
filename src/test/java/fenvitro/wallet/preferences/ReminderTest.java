/*
 * Drives the daily reminder end to end. It checks the disabled summary, then opens the reminder
 * screen from settings. Enabling schedules one daily alarm at 20:00, and the time dialog moves it
 * to 07:30. Toggling off cancels the alarm and toggling on restores it. Going back returns a
 * result that updates the settings summary. Firing the alarm posts a notification whose tap opens
 * AddOperationActivity over MainActivity.
 */
package fenvitro.wallet.preferences;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import fenvitro.wallet.R;
import fenvitro.wallet.TestSupport;
import fenvitro.wallet.activities.AddOperationActivity;
import fenvitro.wallet.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.List;

import static app.settings.SettingsScreenTest.openSettings;
import static app.settings.SettingsScreenTest.summary;
import static app.settings.SettingsScreenTest.tapRow;
import static fenvitro.wallet.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily reminder screen, its alarm and its notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /** The one scheduled alarm: daily, waking, at this local time. */
    private static ShadowAlarmManager.ScheduledAlarm assertDailyAt(Activity activity, String time) {
        // Exactly one alarm must exist, so a reschedule that left the old alarm in place would
        // fail here.
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // The trigger's epoch milliseconds become a time in the default zone, and only the time of
        // day is compared. A trigger today or tomorrow at 07:30 both pass.
        assertEquals(LocalTime.parse(time),
                Instant.ofEpochMilli(alarm.triggerAtTime).atZone(ZoneId.systemDefault()).toLocalTime());
        return alarm;
    }

    @Test
    public void reminderSchedulesReschedulesAndCancels() {
        MainActivity main = TestSupport.startMain();
        View list = openSettings(main);
        assertEquals("Disabled", summary(list, "Daily reminder"));
        tapRow(list, "Daily reminder");
        // The request is captured here so that the result can be handed back to main later. This
        // is needed because Robolectric does not deliver activity results by itself.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        ReminderPreferenceActivity screen = startNext(ReminderPreferenceActivity.class);
        View frame = screen.findViewById(R.id.content_frame);

        tapRow(frame, "Daily reminder");
        // The first tap enables the reminder, and the expected default time is 20:00.
        assertDailyAt(screen, "20:00");
        tapRow(frame, "Reminder time");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Takes the first child of the dialog's custom panel to be the picker.
        TimePicker picker = (TimePicker) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        picker.setHour(7);
        picker.setMinute(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals("07:30", summary(frame, "Reminder time"));
        assertDailyAt(screen, "07:30");

        tapRow(frame, "Daily reminder");
        // Turning the reminder off must leave no alarm at all, not just a changed one.
        assertTrue(shadowOf(screen.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
        tapRow(frame, "Daily reminder");
        ShadowAlarmManager.ScheduledAlarm alarm = assertDailyAt(screen, "07:30");
        screen.onBackPressed();
        // Passes back the result code the screen set when Back was pressed, with no data, so the
        // settings list can refresh its summary.
        shadowOf(main).receiveResult(request, shadowOf(screen).getResultCode(), null);
        TestSupport.settle();
        assertEquals("07:30", summary(list, "Daily reminder"));

        // The alarm goes off: its notification opens a new operation over the main screen.
        shadowOf(screen.getSystemService(AlarmManager.class)).fireAlarm(alarm);
        TestSupport.settle();
        List<Notification> posted = shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        // The saved intents are the stack the tap starts. The first is MainActivity, and the last
        // is the screen actually opened.
        Intent[] taps = shadowOf(posted.get(0).contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), taps[0].getComponent().getClassName());
        Intent open = taps[taps.length - 1];
        assertEquals(AddOperationActivity.class.getName(), open.getComponent().getClassName());
        // Builds the activity from the notification's own intent. Not finishing shows that it
        // accepted that intent.
        assertFalse(Robolectric.buildActivity(AddOperationActivity.class, open).setup().get().isFinishing());
    }
}
