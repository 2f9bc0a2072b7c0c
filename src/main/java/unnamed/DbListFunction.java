/*
 * Exposes applyPatches as an RxJava Func1, casting each emitted item to a raw List, handing it to
 * the manager and returning its result.
 */
package unnamed;

import java.util.List;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

public final class DbListFunction implements Func1 {
    private final AsyncDbIncrementManager manager;
    public DbListFunction(AsyncDbIncrementManager manager) {
        this.manager = manager;
    }

    @Override
    public Object call(Object obj) {
        return this.manager.applyPatches((List)obj);
    }
}
