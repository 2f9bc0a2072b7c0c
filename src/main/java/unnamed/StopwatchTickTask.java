/*
 * Runnable handed to the Stopwatch's ticker; each run adds one 500 ms tick.
 */
package unnamed;

final class StopwatchTickTask implements Runnable {
    private final Stopwatch stopwatch;

    StopwatchTickTask(Stopwatch stopwatch) {
        this.stopwatch = stopwatch;
    }

    @Override
    public void run() {
        this.stopwatch.tick();
    }
}
