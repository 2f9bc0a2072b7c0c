/*
 * Completion callback for the scan cache reset, delivered on the main thread; it calls
 * owner.logCacheResetCompleted.
 */
package unnamed;

final class ResetScanCacheCompleteAction
    implements TaskAction
{
    private final SecurityScanningFragment owner;

    ResetScanCacheCompleteAction(SecurityScanningFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.logCacheResetCompleted();
    }
}
