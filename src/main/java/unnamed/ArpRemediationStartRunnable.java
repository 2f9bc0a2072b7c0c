/*
 * Runnable that calls startRemediation on the held ArpRemediationService each time it runs, so
 * posting it twice makes that call twice.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.arp.remediation.ArpRemediationService;

public final class ArpRemediationStartRunnable implements Runnable {
    private final ArpRemediationService service;

    public ArpRemediationStartRunnable(ArpRemediationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.startRemediation();
    }
}
