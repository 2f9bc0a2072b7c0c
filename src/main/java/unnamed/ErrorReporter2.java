package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.common.statistics.nebula.error.UniqueErr;

/**
 * Reports the failures of the database update jobs under their UniqueErr code. throwError reports
 * and then throws, so the job stops at the failing step.
 */
public final class ErrorReporter2 {

    private ErrorReporter2() {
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
        ErrorReporter.report(new IllegalStateException(describe(err)));
    }

    public static void reportException(UniqueErr err, Throwable error) {
        ErrorReporter.report(new IllegalStateException(describe(err), error));
    }

    /**
     * Reports the failure and throws it as an IllegalStateException.
     */
    public static void throwError(UniqueErr err, String... details) {
        IllegalStateException error = new IllegalStateException(describe(err, details));
        ErrorReporter.report(error);
        throw error;
    }

    /**
     * As throwError(err), for callers that hold only a context, such as static initialisers.
     */
    public static void throwError(Context context, UniqueErr err) {
        throwError(err);
    }
}
