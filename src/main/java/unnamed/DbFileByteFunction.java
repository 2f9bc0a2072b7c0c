/*
 * Wraps decryptOriginDb as an RxJava Func1 that combines one fixed File with each emitted Byte and
 * returns the manager's result.
 */
package unnamed;

import java.io.File;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

public final class DbFileByteFunction implements Func1 {
    private final AsyncDbIncrementManager manager;

    private final File file;


    public DbFileByteFunction(AsyncDbIncrementManager manager, File file) {
        this.manager = manager;
        this.file = file;
    }

    @Override
    public Object call(Object obj) {
        // The emitted Object must be a Byte, or the cast throws ClassCastException.
        return this.manager.decryptOriginDb(this.file, (Byte)obj);
    }
}
