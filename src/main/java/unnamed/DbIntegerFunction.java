/*
 * Wraps getBaseDbFile as an RxJava Func1, combining the fixed key with each emitted Integer and
 * returning the manager's result as the next stream value.
 */
package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

public final class DbIntegerFunction implements Func1 {
    private final AsyncDbIncrementManager manager;

    private final String key;


    public DbIntegerFunction(AsyncDbIncrementManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public Object call(Object obj) {
        return this.manager.getBaseDbFile(this.key, (Integer)obj);
    }
}
