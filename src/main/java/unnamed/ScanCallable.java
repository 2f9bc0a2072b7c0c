/*
 * Loads freshly saved scan results and records the new package hash on the I/O scheduler.
 */
package unnamed;

import java.util.concurrent.Callable;

final class ScanCallable implements Callable {

    private final ScanListenerImpl listener;

    ScanCallable(ScanListenerImpl listener) {
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        return listener.loadScanResults();
    }
}
