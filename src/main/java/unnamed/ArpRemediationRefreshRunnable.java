/*
 * Runnable that calls the held ArpRemediationService's refresh each time it runs, so that the
 * refresh can be posted to a Handler or a view.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.arp.remediation.ArpRemediationService;

public final class ArpRemediationRefreshRunnable implements Runnable {
    private final ArpRemediationService service;

    public ArpRemediationRefreshRunnable(ArpRemediationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.refresh();
    }
}
