package unnamed;

import org.malwarebytes.antimalwarf.common.view.RadarView;

public final class RadarViewTaskB implements Runnable {
    private final RadarView radarView;

    public RadarViewTaskB(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void run() {
        this.radarView.startAnimation();
    }
}
