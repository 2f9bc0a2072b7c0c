package unnamed;

/**
 * Reports failures while reading results after a scan; the groups on the fragment stay as they
 * were.
 */
final class ScanErrorLogger implements csq {
    static final csq INSTANCE = new ScanErrorLogger();

    private ScanErrorLogger() {
    }

    @Override
    public void a(final Object error) {
        ErrorReporter.logThrowable((Throwable) error);
    }
}
