/*
 * Wraps checkAllowedOrHalt as an RxJava Func1, passing the completion listener captured at
 * construction together with each emitted String and returning the manager's result.
 */
package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

public final class DbListenerKeyQuery implements Func1 {
    private final AsyncDbIncrementManager manager;

    /**
     * One listener instance is reused for every emitted String.
     */
    private final AsyncDbIncrementManager.CompletionListener listener;



    public DbListenerKeyQuery(AsyncDbIncrementManager manager, AsyncDbIncrementManager.CompletionListener completionListener) {
        this.manager = manager;
        this.listener = completionListener;
    }

    @Override
    public Object call(Object obj) {
        return this.manager.checkAllowedOrHalt(this.listener, (String)obj);
    }
}
