package unnamed;

/**
 * Opens the runner's zip when the empty stage is subscribed.
 */
final class OpenZipAction implements StreamAction {
    private final ApkScanTask.ScannerRunner runner;

    OpenZipAction(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public void call() {
        runner.openZipFile();
    }
}
