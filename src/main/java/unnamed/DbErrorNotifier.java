/*
 * Forwards each Throwable it receives as an RxJava Action1 to the manager's onUnknownError, along
 * with the listener, flag and key fixed at construction.
 */
package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Action1;

public final class DbErrorNotifier implements Action1 {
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
    public void call(Object obj) {
        // The argument order differs from the constructor's: listener, flag and key come first,
        // then the error.
        this.manager.onUnknownError(this.listener, this.flag, this.key, (Throwable)obj);
    }
}
