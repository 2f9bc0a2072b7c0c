/*
 * Consumer that casts each accepted object to a raw List and hands it to the fragment's
 * onHistoryLoaded; element types are not checked here.
 */
package unnamed;

import java.util.List;

import org.malwarebytes.antimalwarf.security.scanner.fragment.ScannerMainFragment;

public final class ScannerListConsumer implements Consumer {
    private final ScannerMainFragment fragment;

    public ScannerListConsumer(ScannerMainFragment scannerMainFragment) {
        this.fragment = scannerMainFragment;
    }

    @Override
    public void accept(Object obj) {
        ScannerMainFragment scannerMainFragment = this.fragment;
        scannerMainFragment.onHistoryLoaded((List) obj);
    }
}
