package unnamed;

import org.malwarebytes.antimalwarf.common.view.LoadingDots;

public final class LoadingDotsTaskF implements Runnable {
    private final LoadingDots dots;

    public LoadingDotsTaskF(LoadingDots dots) {
        this.dots = dots;
    }

    @Override
    public void run() {
        this.dots.settleFirstDot();
    }
}
