/*
 * Consumer that casts each accepted object to Throwable and routes it to the held fragment's
 * onHistoryError.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.fragment.ScannerMainFragment;

public final class ScannerFragmentErrorConsumer implements Consumer {
    private final ScannerMainFragment fragment;

    public ScannerFragmentErrorConsumer(ScannerMainFragment scannerMainFragment) {
        this.fragment = scannerMainFragment;
    }

    @Override
    public void accept(Object obj) {
        this.fragment.onHistoryError((Throwable) obj);
    }
}
