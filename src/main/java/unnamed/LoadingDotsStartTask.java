/*
 * Runnable that calls startAnimation on the LoadingDots view it holds.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.view.LoadingDots;

public final class LoadingDotsStartTask implements Runnable {
    private final LoadingDots dots;

    public LoadingDotsStartTask(LoadingDots dots) {
        this.dots = dots;
    }

    @Override
    public void run() {
        // Runs whenever the Runnable does, not at construction.
        this.dots.startAnimation();
    }
}
