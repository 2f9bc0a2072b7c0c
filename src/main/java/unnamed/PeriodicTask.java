/*
 * Repeats an action on the Handler of the thread that calls start, waiting millis before the first
 * run and again after each run ends; stop cancels the pending run.
 */
package unnamed;

import android.os.Handler;

class PeriodicTask {
    private Handler handler;
    private Runnable task;

    public void stop() {
        this.handler.removeCallbacks(this.task);
    }

    void start(final long millis, final Runnable action) {
        this.handler = new Handler();
        this.task = new Runnable() {
            @Override
            public void run() {
                action.run();
                PeriodicTask.this.handler.postDelayed(this, millis);
            }
        };
        this.handler.postDelayed(this.task, millis);
    }
}
