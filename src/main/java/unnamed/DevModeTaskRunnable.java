package unnamed;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity$4;

/**
 * Defers runTask on the captured DevModeActivity$4 until this runs.
 */
public final class DevModeTaskRunnable
implements Runnable {
    private final DevModeActivity$4 task;

    public DevModeTaskRunnable(DevModeActivity$4 task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.runTask();
    }
}
