package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewTaskE implements Runnable {
    private final RadarView radarView;
    public RadarViewTaskE(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.dimRingThree();
    }
}
