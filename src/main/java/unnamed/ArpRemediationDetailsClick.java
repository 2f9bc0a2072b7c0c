/*
 * Click listener that forwards each click, together with the clicked View, to the held
 * ArpRemediationService's onDetailsClicked; it keeps no state besides that service reference.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.security.arp.remediation.ArpRemediationService;

public final class ArpRemediationDetailsClick implements View.OnClickListener {
    private final ArpRemediationService service;

    public ArpRemediationDetailsClick(ArpRemediationService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        service.onDetailsClicked(view);
    }
}
