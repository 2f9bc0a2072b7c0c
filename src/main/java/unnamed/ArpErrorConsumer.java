/*
 * Consumer that casts each received value to Throwable and hands it to the held
 * ArpPreventionService's logError; a value of any other type throws ClassCastException.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.arp.prevention.ArpPreventionService;

public final class ArpErrorConsumer implements Consumer {
    private final ArpPreventionService service;

    public ArpErrorConsumer(ArpPreventionService service) {
        this.service = service;
    }

    @Override
    public void accept(Object arg) {
        service.logError((Throwable) arg);
    }
}
