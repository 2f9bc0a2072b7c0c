package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewTaskG implements Runnable {
    private final RadarView radarView;
    public RadarViewTaskG(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.dimRingTwo();
    }
}
