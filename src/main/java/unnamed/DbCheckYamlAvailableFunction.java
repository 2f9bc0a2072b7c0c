/*
 * Lets checkYamlAvailable run as an RxJava Func1 map step. The manager and completion listener are
 * fixed for each instance, and each emitted item is passed as the validator.
 */
package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

/**
 * Function over a ValidatorObject input that calls checkYamlAvailable with the listener given at
 * construction.
 */
public final class DbCheckYamlAvailableFunction implements Func1 {
    private final AsyncDbIncrementManager manager;

    private final AsyncDbIncrementManager.CompletionListener listener;


    public DbCheckYamlAvailableFunction(AsyncDbIncrementManager manager, AsyncDbIncrementManager.CompletionListener completionListener) {
        this.manager = manager;
        this.listener = completionListener;
    }

    @Override
    public Object call(Object obj) {
        // The same listener object receives every call, and any input that is not a
        // ValidatorObject throws ClassCastException.
        return this.manager.checkYamlAvailable(this.listener, (ValidatorObject)obj);
    }
}
