package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewTaskH implements Runnable {
    private final RadarView radarView;
    public RadarViewTaskH(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.brightenRingTwo();
    }
}
