/*
 * Runnable that calls onCancel on the held PotentialRansomwareAlertActivity each time it runs, and
 * keeps that activity reference for as long as the runnable lives.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.arp.prevention.PotentialRansomwareAlertActivity;

public final class PotentialRansomwareRefreshRunnable implements Runnable {
    private final PotentialRansomwareAlertActivity activity;

    public PotentialRansomwareRefreshRunnable(PotentialRansomwareAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onCancel();
    }
}
