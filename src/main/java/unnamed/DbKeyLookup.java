/*
 * Exposes the manager's checkWorkDir as an RxJava Func1 that takes each emitted String and returns
 * checkWorkDir's result.
 */
package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

public final class DbKeyLookup implements Func1 {
    private final AsyncDbIncrementManager manager;


    public DbKeyLookup(AsyncDbIncrementManager manager) {
        this.manager = manager;
    }

    @Override
    public Object call(Object obj) {
        return this.manager.checkWorkDir((String)obj);
    }
}
