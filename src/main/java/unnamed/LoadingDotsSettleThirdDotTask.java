/*
 * Runnable that calls settleThirdDot on the LoadingDots view it holds.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.view.LoadingDots;

public final class LoadingDotsSettleThirdDotTask implements Runnable {
    private final LoadingDots dots;

    public LoadingDotsSettleThirdDotTask(LoadingDots dots) {
        this.dots = dots;
    }

    @Override
    public void run() {
        // Runs whenever the Runnable does, not at construction.
        this.dots.settleThirdDot();
    }
}
