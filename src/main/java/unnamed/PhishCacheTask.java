/*
 * Wraps a Runnable so that running it passes that runnable to LazyPhishCache.markLoadingComplete
 * instead of running it directly.
 */
package unnamed;

import org.malwarebytes.antimalwarf.database.legacy.LazyPhishCache;

public final class PhishCacheTask implements Runnable
{
    private final Runnable task;

    public PhishCacheTask(Runnable task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        LazyPhishCache.markLoadingComplete(task);
    }
}
