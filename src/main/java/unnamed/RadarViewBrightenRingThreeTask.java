/*
 * Runnable that keeps the RadarView it was given and calls that view's brightenRingThree each time
 * it is run.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewBrightenRingThreeTask implements Runnable {
    private final RadarView radarView;
    public RadarViewBrightenRingThreeTask(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.brightenRingThree();
    }
}
