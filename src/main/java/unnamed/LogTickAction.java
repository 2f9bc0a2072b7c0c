package unnamed;

/**
 * Consumes timer ticks; logTick does nothing with them.
 */
final class LogTickAction implements StreamConsumer {
    static final StreamConsumer INSTANCE = new LogTickAction();

    private LogTickAction() { }

    @Override
    public void call(Object obj) {
        ScanHistoryScan.logTick((Long)obj);
    }
}
