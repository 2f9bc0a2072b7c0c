package unnamed;

/**
 * Fills the runner's dex bytes when its empty stage is subscribed.
 */
final class ExtractDexAction implements StreamAction {
    private final ApkScanTask.ScannerRunner runner;

    ExtractDexAction(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public void call() {
        this.runner.extractDex();
    }
}
