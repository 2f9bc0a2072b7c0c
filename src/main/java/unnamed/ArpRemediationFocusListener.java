/*
 * Window focus listener that passes each focus change straight to the held ArpRemediationService's
 * onFocusChanged, with true when the window gains focus and false when it loses it.
 */
package unnamed;

import android.view.ViewTreeObserver;

import org.malwarebytes.antimalwarf.security.arp.remediation.ArpRemediationService;

public final class ArpRemediationFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    private final ArpRemediationService service;

    public ArpRemediationFocusListener(ArpRemediationService service) {
        this.service = service;
    }

    @Override
    public void onWindowFocusChanged(boolean value) {
        service.onFocusChanged(value);
    }
}
