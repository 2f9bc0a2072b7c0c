package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewTaskD implements Runnable {
    private final RadarView radarView;
    public RadarViewTaskD(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.brightenRingFour();
    }
}
