/*
 * Shared error handler for the refresh timer stream, which passes each throwable to
 * ErrorReporter.report.
 */
package unnamed;

final class ErrorSubscriber implements Consumer<Throwable> {

    static final Consumer<Throwable> INSTANCE = new ErrorSubscriber();

    private ErrorSubscriber() {}

    @Override
    public void accept(Throwable e) {
        ErrorReporter.report(e);
    }
}
