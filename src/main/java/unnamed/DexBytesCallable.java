package unnamed;

/**
 * Builds the dex bytes scan only when the stage is subscribed.
 */
final class DexBytesCallable implements StreamSupplier {
    private final ApkScanTask.ScannerRunner runner;

    DexBytesCallable(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public Object call() {
        return this.runner.scanDexBytes();
    }
}
