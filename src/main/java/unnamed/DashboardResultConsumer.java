/*
 * Consumer that casts each received object to ScanStateHolder.ScanState and hands it to
 * onScanProgressEvent; any other type throws ClassCastException.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.fragment.DashboardFragment;

public final class DashboardResultConsumer
implements Consumer {
    private final DashboardFragment fragment;

    public DashboardResultConsumer(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void accept(Object object) {
        this.fragment.onScanProgressEvent((ScanStateHolder.ScanState)object);
    }
}
