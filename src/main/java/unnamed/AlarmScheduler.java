/*
 * Schedules the app's background alarms with AlarmManager: a daily scan at a user-chosen time,
 * update downloads, statistics, issue checks, a short run of app-never-opened reminders and a
 * Keystone check. Each alarm is a broadcast PendingIntent to its own receiver class with request
 * code 0 and FLAG_UPDATE_CURRENT. Calling a setup or reschedule method again therefore replaces
 * the pending alarm for that receiver instead of adding a second one. On KitKat and later most
 * alarms are one-shot exact alarms, and the reschedule methods set the next one. Below KitKat most
 * setup methods install repeating alarms, and the reschedule methods set nothing.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.receiver.IssuesAlarmReceiver;
import org.malwarebytes.antimalwarf.common.receiver.ScheduledScanAlarmReceiver;
import org.malwarebytes.antimalwarf.common.receiver.ScheduledUpdateAlarmReceiver;
import org.malwarebytes.antimalwarf.common.statistics.StatisticsAlarmReceiver;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.premium.keystone.receiver.KeystoneCheckAlarmReceiver;
import org.malwarebytes.antimalwarf.security.scanner.receiver.AppNeverOpenedAlarmReceiver;

public class AlarmScheduler {

    /**
     * Picks the next occurrence of the stored hour and minute: it takes today's date at that time
     * with zero seconds and moves it one day ahead if that moment has passed. With 09:30 stored
     * and the clock at 14:00, today's 09:30 is earlier than now, so the trigger becomes tomorrow
     * 09:30; at 08:00 it stays today. The chosen trigger is also saved in preferences under
     * pref_key_next_scheduled_scan_alarm.
     */
    public static void scheduleScannerAlarm(Context context) {
        final int hourOfDay = Prefs.ScheduledScan.getHour();
        final int minuteOfHour = Prefs.ScheduledScan.getMinute();

        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        targetCalendar.set(Calendar.MINUTE, minuteOfHour);
        targetCalendar.set(Calendar.SECOND, 0);
        targetCalendar.set(Calendar.MILLISECOND, 0);

        long triggerMillis = targetCalendar.getTimeInMillis();

        long nowMillis = Calendar.getInstance().getTimeInMillis();
        if (triggerMillis < nowMillis) {
            triggerMillis += AlarmManager.INTERVAL_DAY;
        }

        Intent intent = new Intent(context, ScheduledScanAlarmReceiver.class);
        // FLAG_UPDATE_CURRENT writes this extra into an existing matching PendingIntent, and
        // extras play no part in deciding whether two intents match.
        intent.putExtra("scheduled_scan", true);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // From KitKat on, set and setRepeating may be batched by the system, so a one-shot exact
        // alarm is used here and the following day's alarm is not set by this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppLogger.logDebug(AlarmScheduler.class, "setupScannerAlarm", "Next scanner, exact alarm at: " +
                    AppLogger.formatTimestamp(triggerMillis));

            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerMillis, pendingIntent);
        } else {
            AppLogger.logDebug(AlarmScheduler.class, "setupScannerAlarm", "Next scanner, repeating alarm at: " +
                    AppLogger.formatTimestamp(triggerMillis));

            // Below KitKat the alarm repeats every 24 hours from the first trigger.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerMillis,
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }

        Prefs.putValue(context.getString(R.string.pref_key_next_scheduled_scan_alarm),
                triggerMillis);
    }

    /**
     * Shared by setupKeystoneCheckAlarm and rescheduleKeystoneCheckAlarm. ifNotSet matters only
     * below KitKat: false installs an alarm repeating every 21600000 ms (six hours), and true
     * schedules nothing. On Oreo and later a plain set is used, which the system may deliver after
     * startTime; KitKat through Nougat get an exact alarm. A RuntimeException from AlarmManager is
     * logged and not rethrown, and a missing alarm service is reported rather than causing a
     * throw.
     */
    @SuppressWarnings("deprecation")
    private static void setKeystoneCheckAlarm(Context context, long startTime, boolean ifNotSet) {
        Intent intent = new Intent(context, KeystoneCheckAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
                } else if (!ifNotSet) {
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTime,
                            21600000L, pendingIntent);
                }
            } catch (RuntimeException e) {
                AppLogger.logException(AlarmScheduler.class, e);
            }
        } else {
            AppLogger.reportError(AlarmScheduler.class, "Called setKeystoneCheckAlarm while ALARM_SERVICE unavailable");
        }
    }

    /**
     * The first update alarm fires 300000 ms (five minutes) from now. The frequency from
     * getUpdateFrequencyMillis is used only below KitKat, where it becomes the repeat interval; on
     * newer versions this alarm fires once.
     */
    public static void setupUpdatesAlarm(Context context) {
        long startTime = AppLogger.now() + 300000L;
        long frequency = getUpdateFrequencyMillis(context);

        Intent alarmIntent = new Intent(context, ScheduledUpdateAlarmReceiver.class);

        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTime, frequency, pendingIntent);
        }

        // The formatted time only feeds the debug log and has no effect on the alarm.
        String msg = new SimpleDateFormat("HH:mm:ss.SSS dd.MM.yyyy", Locale.getDefault()).format(startTime);
        AppLogger.logDebug(AlarmScheduler.class, "setupUpdatesAlarm", "Setup update alarm at: " + msg);
    }

    /**
     * The next alarm is now plus the chosen frequency: with the setting "1" it comes three hours
     * from now. Because its PendingIntent matches the one from setupUpdatesAlarm, it replaces any
     * update alarm still pending.
     */
    public static void rescheduleUpdatesAlarm(Context context) {
        long startTime = AppLogger.now() + getUpdateFrequencyMillis(context);

        Intent alarmIntent = new Intent(context, ScheduledUpdateAlarmReceiver.class);

        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Below KitKat nothing is set here; the repeating alarm from setupUpdatesAlarm covers
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
        }

        String msg = new SimpleDateFormat("HH:mm:ss.SSS dd.MM.yyyy", Locale.getDefault()).format(startTime);
        AppLogger.logDebug(AlarmScheduler.class, "rescheduleUpdatesAlarm", "Reschedule update alarm at: " + msg);
    }

    /**
     * Sends the broadcast straight away, so the receiver runs once now; scheduled alarms are left
     * as they are.
     */
    public static void triggerUpdatesAlarm(Context context) {
        AppLogger.logInfoDebug(AlarmScheduler.class, "triggerUpdatesAlarm");

        Intent scheduledAlarmIntent = new Intent(context, ScheduledUpdateAlarmReceiver.class);
        context.sendBroadcast(scheduledAlarmIntent);
    }

    /**
     * The first statistics alarm fires five minutes from now. Below KitKat it then repeats every
     * 21600000 ms (six hours), the same gap that rescheduleStatisticsAlarm uses.
     */
    public static void setupStatisticsAlarm(Context context) {
        long startTime = Calendar.getInstance().getTimeInMillis() + 300000L;

        Intent alarmIntent = new Intent(context, StatisticsAlarmReceiver.class);

        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTime,
                    21600000L, pendingIntent);
        }

        String msg = new SimpleDateFormat("HH:mm:ss.SSS dd.MM.yyyy", Locale.getDefault()).format(startTime);
        AppLogger.logDebug(AlarmScheduler.class, "setupStatisticsAlarm", "Setup statistics alarm at: " + msg);
    }

    /**
     * Sets the next statistics alarm six hours from now, on KitKat and later only; older versions
     * keep the repeating alarm from setupStatisticsAlarm.
     */
    public static void rescheduleStatisticsAlarm(Context context) {
        long startTime = Calendar.getInstance().getTimeInMillis() + 21600000L;

        Intent alarmIntent = new Intent(context, StatisticsAlarmReceiver.class);

        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
        }

        String msg = new SimpleDateFormat("HH:mm:ss.SSS dd.MM.yyyy", Locale.getDefault()).format(startTime);
        AppLogger.logDebug(AlarmScheduler.class, "rescheduleStatisticsAlarm", "Reschedule statistics alarm at: " + msg);
    }

    /**
     * The first issues alarm fires one hour from now and repeats daily below KitKat.
     */
    public static void setupIssuesAlarm(Context context) {
        long startTime = Calendar.getInstance().getTimeInMillis() + AlarmManager.INTERVAL_HOUR;

        Intent alarmIntent = new Intent(context, IssuesAlarmReceiver.class);

        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTime, AlarmManager.INTERVAL_DAY, pendingIntent);
        }

        String msg = new SimpleDateFormat("HH:mm:ss.SSS dd.MM.yyyy", Locale.getDefault()).format(startTime);
        AppLogger.logDebug(AlarmScheduler.class, "setupIssuesAlarm", "Setup issues alarm at: " + msg);
    }

    /**
     * Sets the next issues alarm one day from now on KitKat and later; below KitKat this call only
     * logs.
     */
    public static void rescheduleIssuesAlarm(Context context) {
        long startTime = Calendar.getInstance().getTimeInMillis() + AlarmManager.INTERVAL_DAY;

        Intent alarmIntent = new Intent(context, IssuesAlarmReceiver.class);

        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
        }

        String msg = new SimpleDateFormat("HH:mm:ss.SSS dd.MM.yyyy", Locale.getDefault()).format(startTime);
        AppLogger.logDebug(AlarmScheduler.class, "rescheduleIssuesAlarm", "Reschedule issues alarm at: " + msg);
    }

    /**
     * Does nothing on the first boot. A stored counter picks the delay and is incremented before
     * the alarm is set: -1 gives three hours, 0 and 1 give one day, and 2 or any other value
     * returns without scheduling or changing the counter. Starting from -1, successive calls
     * schedule at +3 h, +1 day and +1 day, and the fourth call stops at 2. RTC is used instead of
     * RTC_WAKEUP, so a sleeping device gets the alarm when it next wakes.
     */
    public static void setupAppNeverOpenedAlarm(Context context) {
        if (!HydraApp.isFirstBoot()) {
            final int notifShown = Prefs.getIntByRes(R.string.pref_key_app_never_opened_notif_show_times);

            long startTime;
            switch (notifShown) {
                case -1:
                    startTime = Calendar.getInstance().getTimeInMillis() + 3 * AlarmManager.INTERVAL_HOUR;
                    break;
                case 0:
                case 1:
                    startTime = Calendar.getInstance().getTimeInMillis() + AlarmManager.INTERVAL_DAY;
                    break;
                case 2:
                default:
                    return;
            }

            Prefs.putValue(R.string.pref_key_app_never_opened_notif_show_times, notifShown + 1);

            Intent alarmIntent = new Intent(context, AppNeverOpenedAlarmReceiver.class);

            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC, startTime, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC, startTime, pendingIntent);
            }
        }
    }

    /**
     * The first Keystone check is one day from now. With ifNotSet false, devices below KitKat also
     * install the six-hour repeating alarm.
     */
    public static void setupKeystoneCheckAlarm(Context context) {
        long startTime = Calendar.getInstance().getTimeInMillis() + AlarmManager.INTERVAL_DAY;

        setKeystoneCheckAlarm(context, startTime, false);

        String msg = new SimpleDateFormat("HH:mm:ss.SSS dd.MM.yyyy", Locale.getDefault()).format(startTime);
        AppLogger.logDebug(AlarmScheduler.class, "setupKeystoneCheckAlarm", "Setup Keystone check alarm at: " + msg);
    }

    /**
     * Also one day ahead, but with ifNotSet true. Below KitKat the repeating alarm from setup is
     * left in place and nothing new is set.
     */
    public static void rescheduleKeystoneCheckAlarm(Context context) {
        long startTime = Calendar.getInstance().getTimeInMillis() + AlarmManager.INTERVAL_DAY;

        setKeystoneCheckAlarm(context, startTime, true);

        String msg = new SimpleDateFormat("HH:mm:ss.SSS dd.MM.yyyy", Locale.getDefault()).format(startTime);
        AppLogger.logDebug(AlarmScheduler.class, "rescheduleKeystoneCheckAlarm", "Reschedule Keystone check alarm at: " + msg);
    }

    /**
     * Maps the stored frequency string, with "1" passed as the default, to milliseconds: "0" gives
     * one hour, "1" three hours and "2" six hours. Any other string leaves the frequency at 0.
     */
    private static long getUpdateFrequencyMillis(Context context) {
        final String freqValue = Prefs.getString2(
                context.getString(R.string.pref_key_scheduled_updates_frequency), "1");

        long frequency = 0;
        switch (freqValue) {
            case "0":
                frequency = 1 * AlarmManager.INTERVAL_HOUR;
                break;
            case "1":
                frequency = 3 * AlarmManager.INTERVAL_HOUR;
                break;
            case "2":
                frequency = 6 * AlarmManager.INTERVAL_HOUR;
                break;
        }

        return frequency;
    }
}
