/*
 * Shared stateless Consumer that casts each value to Throwable and passes it to
 * ErrorReporter.report.
 */
package unnamed;

public final class ErrorReportConsumer
implements Consumer {
    public static final Consumer INSTANCE = new ErrorReportConsumer();

    private ErrorReportConsumer() {
    }

    @Override
    public void accept(Object object) {
        ErrorReporter.report((Throwable)object);
    }
}
