package unnamed;

import org.malwarebytes.antimalwarf.common.view.LoadingDots;

public final class LoadingDotsTaskD implements Runnable {
    private final LoadingDots dots;

    public LoadingDotsTaskD(LoadingDots dots) {
        this.dots = dots;
    }

    @Override
    public void run() {
        this.dots.settleThirdDot();
    }
}
