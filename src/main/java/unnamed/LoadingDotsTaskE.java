package unnamed;

import org.malwarebytes.antimalwarf.common.view.LoadingDots;

public final class LoadingDotsTaskE implements Runnable {
    private final LoadingDots dots;

    public LoadingDotsTaskE(LoadingDots dots) {
        this.dots = dots;
    }

    @Override
    public void run() {
        this.dots.settleSecondDot();
    }
}
