/*
 * Date and time helpers over epoch milliseconds: whole-day differences, ISO-style parsing and
 * formatting, a one-week expiry test, and short clock or duration strings. Parse failures become
 * null inside the class and 0 at the public level rather than exceptions.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    public static final long WEEK_MILLIS;
    public static final long DAY_MILLIS;
    public static final long HOURS_21_MILLIS;

    static {
        // These are 604,800,000, 86,400,000 and 75,600,000 milliseconds respectively.
        WEEK_MILLIS = TimeUnit.DAYS.toMillis(7L);
        DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);
        HOURS_21_MILLIS = TimeUnit.HOURS.toMillis(21L);
    }

    public static int daysBetween(Date start, Date end) {
        int days = -1;

        try {
            // Rounds to the nearest day; for example, 36 hours gives 1.5 and then 2. An end before
            // start gives a negative count, and a -1 from a caught exception such as a null date
            // cannot be told apart from an end one day earlier.
            days = (int)Math.round((double)(end.getTime() - start.getTime()) / (double)DAY_MILLIS);
        } catch (Exception e) {
            ;
        }
        return days;
    }

    public static long parseIsoTimestamp(String timeStamp) {
        Date date = parseDate(timeStamp, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        // 0 stands for an unparseable timestamp.
        return date != null ? date.getTime() : 0L;
    }

    static boolean isOlderThanWeek(long timestamp, long now) {
        // -1 means never set and counts as expired; otherwise the gap must strictly exceed a week,
        // so exactly seven days is not older.
        return timestamp == -1L || WEEK_MILLIS < elapsedMillis(timestamp, now);
    }

    public static String now() {
        return formatIsoTimestamp(System.currentTimeMillis());
    }

    public static long elapsedMillis(long start, long end) {
        return end - start;
    }

    public static String formatMinutes(int minutes) {
        // For example, 125 gives 2 and 5, formatted as "02:05"; hours of 100 or more print in
        // full.
        int hours = minutes / 60;
        int min = minutes % 60;
        StringBuilder month = new StringBuilder();
        if(hours < 10) {
            month.append('0');
        }

        month.append(hours).append(':');
        if(min < 10) {
            month.append('0');
        }

        month.append(min);
        return month.toString();
    }

    public static String formatDate(long timestamp) {
        return SimpleDateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(timestamp));
    }

    private static Date parseDate(String date, String format) {
        SimpleDateFormat objSDF = new SimpleDateFormat(format, Locale.US);
        Date timeStamp = null;

        try {
            timeStamp = objSDF.parse(date);
            AppLogger.logDebug(DateUtils.class, "getDateFromAStringAndAFormat", " timeStamp: " + timeStamp.toString());
        } catch (ParseException e) {
            // On failure timeStamp stays null, so callers receive null after the error is logged.
            AppLogger.logErrorThrowable(DateUtils.class, "getDateFromAStringAndAFormat", e);
        }

        return timeStamp;
    }

    public static boolean isAllowed(int value, int min) {
        // A min of -1 means no upper bound; otherwise value must be below min as well as valid for
        // PremiumManager.
        return PremiumManager.getInstance().isValidDaysValue(value) && (min == -1 || min > value);
    }

    public static String formatTime(long timeMillis) {
        return SimpleDateFormat.getTimeInstance(DateFormat.MEDIUM).format(new Date(timeMillis));
    }

    public static String formatIsoTimestamp(long date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ").format(new Date(date));
    }

    public static boolean isExpired(long timestamp) {
        return isOlderThanWeek(timestamp, AppLogger.now());
    }

    public static String formatDuration(long duration) {
        // The strict comparisons mean exactly one hour uses the minutes pattern and exactly one
        // minute the seconds pattern.
        return duration > TimeUnit.HOURS.toMillis(1L) ? DurationFormatter.formatDuration(duration, "H'h' mm'm' ss's'", true) : (duration > TimeUnit.MINUTES.toMillis(1L) ? DurationFormatter.formatDuration(duration, "m'm' ss's'", true) : DurationFormatter.formatDuration(duration, "s's'", true));
    }
}
