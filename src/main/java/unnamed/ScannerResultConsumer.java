/*
 * Consumer that casts each accepted object to ScanStateHolder.ScanState and passes it to the
 * fragment's onScanStateChanged; other types fail the cast.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.fragment.ScannerMainFragment;

public final class ScannerResultConsumer implements Consumer {
    private final ScannerMainFragment fragment;

    public ScannerResultConsumer(ScannerMainFragment scannerMainFragment) {
        this.fragment = scannerMainFragment;
    }

    @Override
    public void accept(Object obj) {
        ScannerMainFragment scannerMainFragment = this.fragment;
        scannerMainFragment.onScanStateChanged((ScanStateHolder.ScanState) obj);
    }
}
