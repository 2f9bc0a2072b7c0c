/*
 * Wraps compareVersions as an RxJava Func1, where each emitted File is paired with the key fixed
 * at construction and compareVersions' result becomes the emitted value.
 */
package unnamed;

import java.io.File;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

public final class DbFileKeyFunction implements Func1 {
    private final AsyncDbIncrementManager manager;
    private final String key;

    public DbFileKeyFunction(AsyncDbIncrementManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public Object call(Object obj) {
        return this.manager.compareVersions(this.key, (File)obj);
    }
}
