/*
 * Runnable that keeps the RadarView it was given and calls that view's brightenRingTwo each time
 * it is run.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewBrightenRingTwoTask implements Runnable {
    private final RadarView radarView;
    public RadarViewBrightenRingTwoTask(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.brightenRingTwo();
    }
}
