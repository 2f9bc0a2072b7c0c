package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.malwarebytes.antimalwarf.common.statistics.nebula.error.UniqueErr;

/**
 * The app's error reports. Each reported Throwable goes to the log and is kept, the newest
 * MAX_REPORTS of them, so the app and its tests can read back what went wrong. No crash-reporting
 * service is bundled.
 *
 * The failures of the database update jobs are reported under their UniqueErr code. throwError
 * reports and then throws, so the job stops at the failing step.
 */
public final class ErrorReporter {
    static final int MAX_REPORTS = 50;
    private static final LinkedList<Throwable> reports = new LinkedList<>();

    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        if (error == null) {
            return;
        }
        Log.w("ErrorReporter", error);
        synchronized (reports) {
            reports.addLast(error);
            if (reports.size() > MAX_REPORTS) {
                reports.removeFirst();
            }
        }
    }

    /**
     * Reports a message as an exception whose stack trace starts at the caller.
     */
    public static void report(String message) {
        RuntimeException error = new RuntimeException(message);
        StackTraceElement[] trace = error.getStackTrace();
        error.setStackTrace(Arrays.copyOfRange(trace, 1, trace.length));
        report(error);
    }

    /**
     * Logs the error through AppLogger, then reports it.
     */
    public static void logThrowable(Throwable error) {
        AppLogger.logThrowable(error);
        report(error);
    }

    public static void printStackTrace(Throwable error) {
        error.printStackTrace(System.out);
    }

    /**
     * The kept reports, oldest first.
     */
    public static List<Throwable> getReports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    public static void clearReports() {
        synchronized (reports) {
            reports.clear();
        }
    }

    /**
     * The code's name followed by the details, for example "UNABLE_TO_DELETE_DB: /data/x.db".
     */
    static String describe(UniqueErr err, String... details) {
        StringBuilder message = new StringBuilder(err.name());
        for (int i = 0; i < details.length; i++) {
            message.append(i == 0 ? ": " : ", ").append(details[i]);
        }
        return message.toString();
    }

    public static void report(UniqueErr err) {
        report(new IllegalStateException(describe(err)));
    }

    public static void reportException(UniqueErr err, Throwable error) {
        report(new IllegalStateException(describe(err), error));
    }

    /**
     * Reports the failure and throws it as an IllegalStateException.
     */
    public static void throwError(UniqueErr err, String... details) {
        IllegalStateException error = new IllegalStateException(describe(err, details));
        report(error);
        throw error;
    }

    /**
     * As throwError(err), for callers that hold only a context, such as static initialisers.
     */
    public static void throwError(Context context, UniqueErr err) {
        throwError(err);
    }
}
