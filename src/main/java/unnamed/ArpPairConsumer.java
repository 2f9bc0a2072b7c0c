/*
 * Consumer that casts each received value to an android.util.Pair and passes it to the held
 * ArpPreventionService's handleEvent; a value of any other type throws ClassCastException.
 */
package unnamed;

import android.util.Pair;

import org.malwarebytes.antimalwarf.security.arp.prevention.ArpPreventionService;

public final class ArpPairConsumer implements Consumer {
    private final ArpPreventionService service;

    public ArpPairConsumer(ArpPreventionService service) {
        this.service = service;
    }

    @Override
    public void accept(Object arg) {
        service.handleEvent((Pair) arg);
    }
}
