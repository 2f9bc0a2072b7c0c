/*
 * Wraps writeDbFile as an RxJava Func1 that pairs the fixed key with each emitted byte array and
 * returns the manager's result downstream.
 */
package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

public final class DbStringBytesFunction implements Func1 {
    private final AsyncDbIncrementManager manager;

    private final String key;

    public DbStringBytesFunction(AsyncDbIncrementManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public Object call(Object obj) {
        return this.manager.writeDbFile(this.key, (byte[])obj);
    }
}
