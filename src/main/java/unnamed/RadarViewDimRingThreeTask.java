/*
 * Runnable that keeps the RadarView it was given and calls that view's dimRingThree each time it
 * is run.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewDimRingThreeTask implements Runnable {
    private final RadarView radarView;
    public RadarViewDimRingThreeTask(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.dimRingThree();
    }
}
