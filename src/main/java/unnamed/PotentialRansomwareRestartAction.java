/*
 * ActionRunner that calls onHistorySaved on the held PotentialRansomwareAlertActivity whenever it
 * runs, and keeps that activity reference for as long as the runner lives.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.arp.prevention.PotentialRansomwareAlertActivity;

public final class PotentialRansomwareRestartAction implements ActionRunner {
    private final PotentialRansomwareAlertActivity activity;

    public PotentialRansomwareRestartAction(PotentialRansomwareAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onHistorySaved();
    }
}
