package unnamed;

final class ThrowableConsumer implements Consumer {
    static final Consumer INSTANCE = new ThrowableConsumer();

    private ThrowableConsumer() {
    }

    @Override
    public void accept(Object throwable) {
        // Every error that reaches this consumer is passed to ErrorReports.
        ErrorReports.report(((Throwable) throwable));
    }
}
