/*
 * Adapter callback that, once the scan history results are cleared, has the held
 * ScannerMainFragment reapply its status bar colors; it keeps no other state.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.adapter.ScanHistoryListItemsAdapter;
import org.malwarebytes.antimalwarf.security.scanner.fragment.ScannerMainFragment;

public final class ScanHistoryListener implements ScanHistoryListItemsAdapter.ClearListener {
    private final ScannerMainFragment fragment;

    public ScanHistoryListener(ScannerMainFragment scannerMainFragment) {
        this.fragment = scannerMainFragment;
    }

    @Override
    public void onResultsCleared() {
        ScannerMainFragment scannerMainFragment = this.fragment;
        scannerMainFragment.applyStatusBarColors();
    }
}
