/*
 * Stateless singleton Callable whose call returns ScannerApi.getHistoryEntries().
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ScanTaskCallable implements Callable {
    public static final Callable instance = new ScanTaskCallable();
    private ScanTaskCallable() {}

    @Override
    public Object call() {
        return ScannerApi.getHistoryEntries();
    }
}
