/*
 * Action run by Completable.fromAction on a new thread; it calls owner.resetAppsScanCache.
 */
package unnamed;

final class ResetScanCacheAction
    implements TaskAction
{
    private final SecurityScanningFragment owner;

    ResetScanCacheAction(SecurityScanningFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.resetAppsScanCache();
    }
}
