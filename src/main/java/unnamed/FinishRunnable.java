/*
 * Runs on the UI thread when a scan finishes, so the screen can switch to its "saving results"
 * state.
 */
package unnamed;

final class FinishRunnable implements Runnable {
    private final ScanListenerImpl listener;

    FinishRunnable(final ScanListenerImpl listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.showSavingResults();
    }
}
