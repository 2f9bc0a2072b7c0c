/*
 * Carries a scan's package total onto the UI thread to reset the progress bar.
 */
package unnamed;

final class ProgressRunnable implements Runnable {
    private final ScanListenerImpl listener;
    private final int total;

    ProgressRunnable(final ScanListenerImpl listener, final int total) {
        this.listener = listener;
        this.total = total;
    }

    @Override
    public void run() {
        listener.setScanTotal(total);
    }
}
