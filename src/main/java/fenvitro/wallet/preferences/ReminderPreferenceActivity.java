/*
 * Settings screen for a daily reminder. The activity follows the other preference screens: a
 * toolbar, then a ReminderPreferenceFragment in content_frame, with RESULT_OK on Back or Up. The
 * fragment caches the reminder time and enabled flag, attaches listeners to the switch and time
 * preferences, and opens a TimePreferenceDialog for TimePreference items. scheduleAlarm turns the
 * cached fields into a repeating daily alarm that broadcasts to AlarmBroadcastReceiver, or cancels
 * that alarm when the reminder is disabled. The fields must therefore be current before it is
 * called.
 */
package fenvitro.wallet.preferences;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import app.settings.ReminderToggleListener;
import app.settings.ReminderValueListener;
import app.settings.TimePreferenceDialog;
import app.ui.util.MoneyDateViewUtils;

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

public class ReminderPreferenceActivity extends AppCompatActivity {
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
        setSupportActionBar(toolbar);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Get the actionbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setTitle(R.string.settings_daily_reminder);
        }

        // display the fragment as main content
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame,
                new ReminderPreferenceFragment());
        fragmentTransaction.commit();
    }

    public static class ReminderPreferenceFragment extends PreferenceFragmentCompat {

        /**
         * Expected in "H:m" form, such as "20:30"; parsed in scheduleAlarm.
         */
        public String reminderTime;
        /**
         * When false, scheduleAlarm cancels the alarm instead of scheduling it.
         */
        public boolean reminderEnabled;

        /**
         * reschedule the notifications if necessary
         */
        public final void scheduleAlarm() {
            // parse the reminder time ("H:m")
            // Parsing runs before the enabled check, so an unparsable reminderTime throws even
            // when the alarm is only being cancelled.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("H:m");
            // A null formatter or time text fails here with a NullPointerException that names the
            // argument.
            Jdk8Methods.requireNonNull(formatter, "formatter");
            Jdk8Methods.requireNonNull(reminderTime, "text");
            LocalTime time;
            try {
                TemporalAccessor parsed = formatter.parse(reminderTime);
                time = LocalTime.from(parsed);
            } catch (DateTimeParseException e) {
                // Parse errors pass through unchanged. Any other runtime failure, such as
                // LocalTime.from finding no time fields, is wrapped in a DateTimeParseException.
                throw e;
            } catch (RuntimeException e) {
                // Text over 64 characters is cut to its first 64 plus "..." in the message only;
                // the full text is still passed along as the parsed string.
                String abbreviated = reminderTime.length() > 64
                        ? reminderTime.subSequence(0, 64).toString() + "..." : reminderTime.toString();
                throw new DateTimeParseException("Text '" + abbreviated + "' could not be parsed: " + e.getMessage(),
                        reminderTime, 0, e);
            }

            Context context = getActivity();
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Without an AlarmManager, nothing is scheduled or cancelled.
            if (alarmMgr == null) {
                return;
            }
            Intent alarmIntent = new Intent(context, AlarmBroadcastReceiver.class);
            // Setting and cancelling use the same intent and request code, so cancel matches the
            // alarm set earlier.
            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(context, 25695, alarmIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

            if (this.reminderEnabled == false) {
                alarmMgr.cancel(pendingIntent);
            } else {
                // today at the reminder time, or tomorrow if that time has already passed
                LocalDateTime dateTime = LocalDateTime.of(LocalDate.now(), time);
                // With a reminder time of 20:30, at 21:00 today's time has passed, so the first
                // alarm is tomorrow at 20:30; at 19:00 it is today. A time equal to now is not
                // before now and stays today.
                ZonedDateTime date = ZonedDateTime.of(dateTime.isBefore(LocalDateTime.now()) ? dateTime.plusDays(1L) : dateTime, ZoneId.systemDefault());
                Instant instant = Instant.ofEpochSecond(date.toEpochSecond(), date.toLocalTime().getNano());
                // The start time is seconds*1000 plus the milliseconds in the nanos, computed with
                // overflow-checked arithmetic that throws ArithmeticException instead of wrapping.
                // For example, 10 s and 250,000,000 ns give 10,250 ms, and -2 s with 500,000,000
                // ns give -1000 - 500 = -1500 ms. The alarm then repeats every INTERVAL_DAY and
                // wakes the device.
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
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // scheduleAlarm reads only these cached fields, not the stored preferences.
            this.reminderTime = MoneyDateViewUtils.getReminderTime(getActivity());
            this.reminderEnabled = MoneyDateViewUtils.isReminderEnabled(getActivity());

            SwitchPreference reminderEnabledPreference = (SwitchPreference) findPreference("reminder_enabled");
            reminderEnabledPreference.mOnChangeListener = new ReminderToggleListener(this);

            Preference timePreference = findPreference("reminder_time");
            // Set the summary to actual time
            timePreference.setSummary(MoneyDateViewUtils.getReminderTime(getActivity()));
            // we want to update summary to always answer user's changes with new values
            timePreference.mOnChangeListener = new ReminderValueListener(this);
        }

        @Override
        public void onDisplayPreferenceDialog(Preference preference) {
            // Try if the preference is one of our custom Preferences
            TimePreferenceDialog dialogFragment = null;
            // The base fragment cannot show a dialog for a DialogPreference type it does not know
            // and throws an exception, so TimePreference is handled here and every other type goes
            // to super.
            if (preference instanceof TimePreference) {
                // Create a new dialog with the key of the related Preference
                dialogFragment = new TimePreferenceDialog();
                Bundle arguments = new Bundle(1);
                arguments.putString("key", preference.mKey);
                dialogFragment.setArguments(arguments);
            }

            // If it was one of our cutom Preferences, show its dialog
            if (dialogFragment != null) {
                // setTargetFragment links the dialog back to this fragment after it is shown.
                dialogFragment.setTargetFragment(this, 0);
                dialogFragment.show(mFragmentManager, "android.support.v7.preference.PreferenceFragment.DIALOG");
            }
            // Could not be handled here. Pass up to super
            else {
                super.onDisplayPreferenceDialog(preference);
            }
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.reminder);
        }
    }
}
