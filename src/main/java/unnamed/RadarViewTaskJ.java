package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewTaskJ implements Runnable {
    private final RadarView radarView;
    public RadarViewTaskJ(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.brightenRingOne();
    }
}
