package unnamed;

import org.malwarebytes.antimalwarf.common.view.LoadingDots;

public final class LoadingDotsTaskC implements Runnable {
    private final LoadingDots dots;

    public LoadingDotsTaskC(LoadingDots dots) {
        this.dots = dots;
    }

    @Override
    public void run() {
        this.dots.settleFourthDot();
    }
}
