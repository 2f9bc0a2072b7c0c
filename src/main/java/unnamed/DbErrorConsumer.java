/*
 * Routes a Throwable emitted by an RxJava stream to the manager's onUpgradeError, together with a
 * counter, flag, key and listener captured at construction.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Action1;

public final class DbErrorConsumer implements Action1 {
    private final AsyncDbIncrementManager manager;

    /**
     * This is held by reference, so every error passed through this consumer works on the same
     * AtomicInteger as any other holder of it.
     */
    private final AtomicInteger counter;

    private final boolean flag;

    private final String key;

    private final AsyncDbIncrementManager.CompletionListener listener;


    public DbErrorConsumer(AsyncDbIncrementManager manager, AtomicInteger atomicInteger, boolean flag, String key, AsyncDbIncrementManager.CompletionListener completionListener) {
        this.manager = manager;
        this.counter = atomicInteger;
        this.flag = flag;
        this.key = key;
        this.listener = completionListener;
    }

    @Override
    public void call(Object obj) {
        this.manager.onUpgradeError(this.counter, this.flag, this.key, this.listener, (Throwable)obj);
    }
}
