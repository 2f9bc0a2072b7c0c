package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewTaskI implements Runnable {
    private final RadarView radarView;

    public RadarViewTaskI(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.dimRingOne();
    }
}
