/*
 * Runnable that calls settleFirstDot on the LoadingDots view it holds.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.view.LoadingDots;

public final class LoadingDotsSettleFirstDotTask implements Runnable {
    private final LoadingDots dots;

    public LoadingDotsSettleFirstDotTask(LoadingDots dots) {
        this.dots = dots;
    }

    @Override
    public void run() {
        // Runs whenever the Runnable does, not at construction.
        this.dots.settleFirstDot();
    }
}
