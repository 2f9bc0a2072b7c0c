package unnamed;

final class ThrowableConsumer implements Consumer {
    static final Consumer INSTANCE = new ThrowableConsumer();

    private ThrowableConsumer() {
    }

    @Override
    public void accept(Object throwable) {
        // Every error that reaches this consumer is passed to ErrorReporter.
        ErrorReporter.report(((Throwable) throwable));
    }
}
