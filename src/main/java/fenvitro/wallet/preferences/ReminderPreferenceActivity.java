package fenvitro.wallet.preferences;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import app.settings.ReminderToggleListener;
import app.settings.ReminderValueListener;
import app.settings.TimePreferenceDialog;
import app.ui.util.MoneyDateViewUtils;

import d.b.c.l;
import d.l.b.b0;
import d.l.b.k0;
import d.r.f_2;

import fenvitro.wallet.R;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.temporal.TemporalAccessor;

/**
 * Hosts the daily reminder settings and, like the pattern screen, closes with RESULT_OK from back
 * and home.
 */
public class ReminderPreferenceActivity extends l {
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(Activity.RESULT_OK);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflate the layout
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
        Toolbar toolbar = findViewById(R.id.toolbar);
        G(toolbar);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Get the actionbar
        d.b.c.a actionBar = B();
        if (actionBar != null) {
            actionBar.m(true);
            actionBar.o(false);
            actionBar.q(R.string.settings_daily_reminder);
        }

        // display the fragment as main content
        b0 fragmentManager = w();
        k0 fragmentTransaction = new d.l.b.a(fragmentManager);
        fragmentTransaction.h(R.id.content_frame,
                new ReminderPreferenceFragment());
        fragmentTransaction.e();
    }

    public static class ReminderPreferenceFragment extends f_2 {

        public String reminderTime;
        public boolean reminderEnabled;

        /**
         * reschedule the notifications if necessary
         */
        public final void scheduleAlarm() {
            // parse the reminder time ("H:m")
            // Parsing runs before the enabled check, so an unparsable reminderTime throws even
            // when the alarm is only being cancelled.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("H:m");
            Jdk8Methods.requireNonNull(formatter, "formatter");
            Jdk8Methods.requireNonNull(reminderTime, "text");
            LocalTime time;
            try {
                TemporalAccessor parsed = formatter.parse(reminderTime);
                time = LocalTime.from(parsed);
            } catch (DateTimeParseException e) {
                throw e;
            } catch (RuntimeException e) {
                // In the error message, text longer than 64 characters is cut to its first 64 plus
                // "..."; a 70-character string shows 64 of them.
                String abbreviated = reminderTime.length() > 64
                        ? reminderTime.subSequence(0, 64).toString() + "..." : reminderTime.toString();
                throw new DateTimeParseException("Text '" + abbreviated + "' could not be parsed: " + e.getMessage(),
                        reminderTime, 0, e);
            }

            Context context = m();
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Without an AlarmManager nothing is scheduled or cancelled.
            if (alarmMgr == null) {
                return;
            }
            // Setting and cancelling use the same receiver intent and request code 25695, so
            // cancel matches the PendingIntent set earlier.
            Intent alarmIntent = new Intent(context, AlarmBroadcastReceiver.class);
            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(context, 25695, alarmIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

            if (this.reminderEnabled == false) {
                alarmMgr.cancel(pendingIntent);
            } else {
                // today at the reminder time, or tomorrow if that time has already passed
                LocalDateTime dateTime = LocalDateTime.of(LocalDate.now(), time);
                ZonedDateTime date = ZonedDateTime.of(dateTime.isBefore(LocalDateTime.now()) ? dateTime.plusDays(1L) : dateTime, ZoneId.systemDefault());
                Instant instant = Instant.ofEpochSecond(date.toEpochSecond(), date.toLocalTime().getNano());
                // INTERVAL_DAY repeats the alarm every 24 hours from this start. RTC_WAKEUP wakes
                // the device, and from API 19 repeating alarms may fire inexactly.
                long seconds = instant.getEpochSecond();
                // start time in epoch milliseconds
                alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP,
                        seconds >= 0L
                                ? Jdk8Methods.safeAdd(Jdk8Methods.safeMultiply(seconds, 1000L), instant.getNano() / 1000000)
                                : Jdk8Methods.safeSubtract(Jdk8Methods.safeMultiply(seconds + 1L, 1000L), 1000L - instant.getNano() / 1000000),
                        AlarmManager.INTERVAL_DAY, pendingIntent);
            }
        }

        @Override
        public void R(Bundle savedInstanceState) {
            super.R(savedInstanceState);

            // scheduleAlarm reads these cached values, so they must be set before it runs.
            this.reminderTime = MoneyDateViewUtils.getReminderTime(m());
            this.reminderEnabled = MoneyDateViewUtils.isReminderEnabled(m());

            SwitchPreference reminderEnabledPreference = (SwitchPreference) g("reminder_enabled");
            reminderEnabledPreference.f = new ReminderToggleListener(this);

            Preference timePreference = g("reminder_time");
            // Set the summary to actual time
            timePreference.G(MoneyDateViewUtils.getReminderTime(m()));
            // we want to update summary to always answer user's changes with new values
            timePreference.f = new ReminderValueListener(this);
        }

        @Override
        public void b(Preference preference) {
            // Try if the preference is one of our custom Preferences
            TimePreferenceDialog dialogFragment = null;
            if (preference instanceof TimePreference) {
                // Create a new dialog with the key of the related Preference
                dialogFragment = new TimePreferenceDialog();
                Bundle arguments = new Bundle(1);
                arguments.putString("key", preference.m);
                dialogFragment.y0(arguments);
            }

            // If it was one of our cutom Preferences, show its dialog
            if (dialogFragment != null) {
                dialogFragment.E0(this, 0);
                // The tag matches the one the preference library uses for its built-in dialogs.
                dialogFragment.M0(t_2, "android.support.v7.preference.PreferenceFragment.DIALOG");
            }
            // Could not be handled here. Pass up to super
            else {
                super.b(preference);
            }
        }

        @Override
        public void K0(Bundle savedInstanceState, String rootKey) {
            J0(R.xml.reminder);
        }
    }
}
