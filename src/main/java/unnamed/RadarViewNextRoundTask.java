/*
 * Runnable that keeps the RadarView it was given and calls that view's startAnimation each time it
 * is run.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewNextRoundTask implements Runnable {
    private final RadarView radarView;

    public RadarViewNextRoundTask(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.startAnimation();
    }
}
