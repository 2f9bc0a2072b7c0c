/*
 * Gives error reporters a ready Consumer that hands each failure to SdCardMonitorService.onError.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.malwarebytes.antimalwarf.security.scanner.service.SdCardMonitorService;

/**
 * Stateless singleton that forwards each reported Throwable, possibly null, to
 * SdCardMonitorService.onError.
 */
public final class SdCardMonitorErrorConsumer implements Consumer<Throwable>
{
    /**
     * Typed as Consumer so it fits wherever a Throwable consumer is expected; the private
     * constructor leaves this as the only instance.
     */
    public static final Consumer<Throwable> instance = new SdCardMonitorErrorConsumer();

    private SdCardMonitorErrorConsumer()
    {
    }

    @Override
    public void accept(@Nullable Throwable throwable)
    {
        SdCardMonitorService.onError(throwable);
    }
}
