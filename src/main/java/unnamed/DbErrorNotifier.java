package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

/**
 * Consumer for a Throwable that calls onUnknownError with the listener, flag and key fixed at
 * construction, in that order.
 */
public final class DbErrorNotifier implements csq {
    private final AsyncDbIncrementManager manager;

    private final AsyncDbIncrementManager.CompletionListener listener;

    private final boolean flag;

    private final String key;


    public DbErrorNotifier(AsyncDbIncrementManager manager, AsyncDbIncrementManager.CompletionListener completionListener, boolean flag, String key) {
        this.manager = manager;
        this.listener = completionListener;
        this.flag = flag;
        this.key = key;
    }

    @Override
    public void a(Object obj) {
        this.manager.onUnknownError(this.listener, this.flag, this.key, (Throwable)obj);
    }
}
