/*
 * Runnable that keeps the RadarView it was given and calls that view's dimRingTwo each time it is
 * run.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewDimRingTwoTask implements Runnable {
    private final RadarView radarView;
    public RadarViewDimRingTwoTask(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.dimRingTwo();
    }
}
