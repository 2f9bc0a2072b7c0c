/*
 * Action0 that runs start2 on the MalwareScan it was built with when called, and keeps no other
 * state.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.scans.MalwareScan;

import rx.functions.Action0;

final public class ScanFinishRunnable implements Action0 {
    private final MalwareScan scan;

    public ScanFinishRunnable(MalwareScan scan) {
        this.scan = scan;
    }

    @Override
    public void call() {
        scan.start2();
    }
}
