package unnamed;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeStatsTask;

/**
 * Defers runTask on the captured DevModeStatsTask until this runs.
 */
public final class DevModeTaskRunnable
implements Runnable {
    private final DevModeStatsTask task;

    public DevModeTaskRunnable(DevModeStatsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.runTask();
    }
}
