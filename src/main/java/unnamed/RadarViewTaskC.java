package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewTaskC implements Runnable {
    private final RadarView radarView;
    public RadarViewTaskC(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.dimRingFour();
    }
}
