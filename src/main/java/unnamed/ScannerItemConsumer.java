/*
 * Consumer bound at construction to a fragment and a list; each accepted object, cast to
 * InstalledApp, goes with that list to onHistoryItemRemoved.
 */
package unnamed;

import java.util.List;

import org.malwarebytes.antimalwarf.security.scanner.fragment.ScannerMainFragment;

public final class ScannerItemConsumer implements Consumer {
    private final ScannerMainFragment fragment;
    /**
     * The same list reference is passed on every call.
     */
    private final List items;

    public ScannerItemConsumer(ScannerMainFragment scannerMainFragment, List list) {
        this.fragment = scannerMainFragment;
        this.items = list;
    }

    @Override
    public void accept(Object obj) {
        ScannerMainFragment scannerMainFragment = this.fragment;
        scannerMainFragment.onHistoryItemRemoved(this.items, (InstalledApp) obj);
    }
}
