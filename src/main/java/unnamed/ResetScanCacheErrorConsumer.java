/*
 * Error callback for the scan cache reset: casts the received object to Throwable and hands it to
 * owner.logScanError, which logs its message.
 */
package unnamed;

final class ResetScanCacheErrorConsumer
    implements Consumer
{
    private final SecurityScanningFragment owner;

    ResetScanCacheErrorConsumer(SecurityScanningFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void accept(Object throwable)
    {
        owner.logScanError((Throwable) throwable);
    }
}
