/*
 * ActionRunner that calls recordRemediationResult on the held PotentialRansomwareAlertActivity
 * whenever it runs, and keeps that activity reference for as long as the runner lives.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.arp.prevention.PotentialRansomwareAlertActivity;

public final class PotentialRansomwareCloseAction implements ActionRunner {
    private final PotentialRansomwareAlertActivity activity;

    public PotentialRansomwareCloseAction(PotentialRansomwareAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.recordRemediationResult();
    }
}
