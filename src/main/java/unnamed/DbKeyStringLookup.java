/*
 * Wraps ensureUpgradeUnlocked as an RxJava Func1, passing the constructor's key first and each
 * emitted String second, and returns the manager's result.
 */
package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

public final class DbKeyStringLookup implements Func1 {
    private final AsyncDbIncrementManager manager;

    private final String key;

    public DbKeyStringLookup(AsyncDbIncrementManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public Object call(Object obj) {
        return this.manager.ensureUpgradeUnlocked(this.key, (String)obj);
    }
}
