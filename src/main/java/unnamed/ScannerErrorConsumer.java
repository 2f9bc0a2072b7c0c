/*
 * Consumer that casts each accepted object to Throwable and passes it to the fragment's
 * onScanError; a non-Throwable fails with ClassCastException.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.fragment.ScannerMainFragment;

public final class ScannerErrorConsumer implements Consumer {
    private final ScannerMainFragment fragment;

    public ScannerErrorConsumer(ScannerMainFragment scannerMainFragment) {
        this.fragment = scannerMainFragment;
    }

    @Override
    public void accept(Object obj) {
        ScannerMainFragment scannerMainFragment = this.fragment;
        scannerMainFragment.onScanError((Throwable) obj);
    }
}
