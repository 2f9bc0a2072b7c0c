/*
 * Binds a key, flag and completion listener so that an RxJava Action1 can pass each emitted item
 * on to the manager's onPatchListReady.
 */
package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Action1;

public final class DbBatchConsumer implements Action1 {
    private final AsyncDbIncrementManager manager;

    private final String key;

    private final boolean flag;

    private final AsyncDbIncrementManager.CompletionListener listener;


    public DbBatchConsumer(AsyncDbIncrementManager manager, String key, boolean flag, AsyncDbIncrementManager.CompletionListener completionListener) {
        this.manager = manager;
        this.key = key;
        this.flag = flag;
        this.listener = completionListener;
    }

    @Override
    public void call(Object obj) {
        // The raw Object is cast to PatchRecord[], so any other type throws ClassCastException
        // before the manager is called.
        this.manager.onPatchListReady(this.key, this.flag, this.listener, (PatchRecord[])obj);
    }
}
