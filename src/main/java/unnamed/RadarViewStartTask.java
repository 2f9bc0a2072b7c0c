/*
 * Runnable that keeps the RadarView it was given and calls that view's startAnimation when it is
 * run.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewStartTask implements Runnable {
    private final RadarView radarView;

    public RadarViewStartTask(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.startAnimation();
    }
}
