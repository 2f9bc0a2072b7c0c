package unnamed;

/**
 * Refreshes the progress notification on every timer tick.
 */
final class TimerTickAction implements StreamConsumer {
    private final ScanHistoryScan scan;

    TimerTickAction(ScanHistoryScan scan) {
        this.scan = scan;
    }

    @Override
    public void call(Object obj) {
        this.scan.onTimerTick((Long)obj);
    }
}
