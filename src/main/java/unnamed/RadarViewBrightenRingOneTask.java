/*
 * Runnable that keeps the RadarView it was given and calls that view's brightenRingOne each time
 * it is run.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewBrightenRingOneTask implements Runnable {
    private final RadarView radarView;
    public RadarViewBrightenRingOneTask(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.brightenRingOne();
    }
}
