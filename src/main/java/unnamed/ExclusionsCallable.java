package unnamed;

/**
 * Builds the exclusions scan only when the stage is subscribed.
 */
final class ExclusionsCallable implements StreamSupplier {
    private final ApkScanTask.ScannerRunner runner;

    ExclusionsCallable(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public Object call() {
        return this.runner.scanExclusions();
    }
}
