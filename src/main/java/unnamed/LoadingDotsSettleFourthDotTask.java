/*
 * Runnable that calls settleFourthDot on the LoadingDots view it holds.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.view.LoadingDots;

public final class LoadingDotsSettleFourthDotTask implements Runnable {
    private final LoadingDots dots;

    public LoadingDotsSettleFourthDotTask(LoadingDots dots) {
        this.dots = dots;
    }

    @Override
    public void run() {
        // Runs whenever the Runnable does, not at construction.
        this.dots.settleFourthDot();
    }
}
