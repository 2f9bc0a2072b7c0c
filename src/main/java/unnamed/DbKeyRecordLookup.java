/*
 * Wraps safeLookupPatchYamls as an RxJava Func1 that pairs the key fixed at construction with each
 * emitted ValidatorObject and returns the manager's result.
 */
package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

public final class DbKeyRecordLookup implements Func1 {
    private final AsyncDbIncrementManager manager;

    private final String key;

    public DbKeyRecordLookup(AsyncDbIncrementManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public Object call(Object obj) {
        return this.manager.safeLookupPatchYamls(this.key, (ValidatorObject)obj);
    }
}
