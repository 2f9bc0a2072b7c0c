/*
 * Runnable that keeps the RadarView it was given and calls that view's dimRingOne each time it is
 * run.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewDimRingOneTask implements Runnable {
    private final RadarView radarView;

    public RadarViewDimRingOneTask(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.dimRingOne();
    }
}
