/*
 * Runnable that keeps the RadarView it was given and calls that view's dimRingFour each time it is
 * run.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewDimRingFourTask implements Runnable {
    private final RadarView radarView;
    public RadarViewDimRingFourTask(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.dimRingFour();
    }
}
