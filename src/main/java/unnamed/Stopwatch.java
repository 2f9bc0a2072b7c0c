/*
 * Measures a run by its wall-clock start and stop times and also counts elapsed time in 500 ms
 * steps from a PeriodicTask, which calls tick through StopwatchTickTask.
 */
package unnamed;

import java.util.Calendar;

public class Stopwatch {
    private long startTime;
    private long elapsedTicks;
    private long stopTime;
    private PeriodicTask ticker;

    public void start() {
        // reset stops any earlier ticker first, so calling start again does not leave two tickers
        // running.
        reset();

        startTime = Calendar.getInstance().getTimeInMillis();
        elapsedTicks = 0;
        ticker = new PeriodicTask();
        ticker.start(500, new StopwatchTickTask(this));
    }

    public void stop() {
        if (ticker != null) {
            ticker.stop();
        }

        // stopTime is also set by the stop that reset calls inside start.
        stopTime = Calendar.getInstance().getTimeInMillis();
    }

    public void reset() {
        stop();

        elapsedTicks = 0;
        startTime = 0;
    }

    public long getStopTime() {
        return stopTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getElapsedTicks() {
        return elapsedTicks;
    }

    public long getDuration() {
        // While running, stopTime holds the moment start called reset, so the result stays about
        // zero until stop is called.
        return stopTime - startTime;
    }

    // Called by the ticker every 500 ms.
    final void tick() {
        elapsedTicks += 500;
    }
}
