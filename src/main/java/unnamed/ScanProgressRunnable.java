package unnamed;

/**
 * Posted to the UI thread to show the progress and the package now being scanned.
 */
final class ScanProgressRunnable implements Runnable {
    private final ScanListenerImpl listener;
    private final int progress;
    private final String pkgName;

    ScanProgressRunnable(final ScanListenerImpl listener, final int progress, final String pkgName) {
        this.listener = listener;
        this.progress = progress;
        this.pkgName = pkgName;
    }

    @Override
    public void run() {
        listener.showScanProgress(progress, pkgName);
    }
}
