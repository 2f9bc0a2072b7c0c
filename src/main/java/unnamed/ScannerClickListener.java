/*
 * Click listener that forwards every click, with its View, to the held fragment's
 * onWhitelistClick; it holds no other state.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.security.scanner.fragment.ScannerMainFragment;

public final class ScannerClickListener implements View.OnClickListener {
    private final ScannerMainFragment fragment;

    public ScannerClickListener(ScannerMainFragment scannerMainFragment) {
        this.fragment = scannerMainFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onWhitelistClick(view);
    }
}
