package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewTaskA implements Runnable {
    private final RadarView radarView;

    public RadarViewTaskA(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.startAnimation();
    }
}
