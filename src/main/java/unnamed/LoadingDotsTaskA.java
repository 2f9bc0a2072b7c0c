package unnamed;

import org.malwarebytes.antimalwarf.common.view.LoadingDots;

public final class LoadingDotsTaskA implements Runnable {
    private final LoadingDots dots;

    public LoadingDotsTaskA(LoadingDots dots) {
        this.dots = dots;
    }

    @Override
    public void run() {
        this.dots.startAnimation();
    }
}
