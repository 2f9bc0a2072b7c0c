/*
 * Runnable that keeps the RadarView it was given and calls that view's brightenRingFour each time
 * it is run.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewBrightenRingFourTask implements Runnable {
    private final RadarView radarView;
    public RadarViewBrightenRingFourTask(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.brightenRingFour();
    }
}
