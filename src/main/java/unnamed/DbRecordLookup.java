/*
 * Exposes afterBackupCleanup as an RxJava Func1 that casts each emitted item to DbUpdateState and
 * returns the manager's result.
 */
package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

public final class DbRecordLookup implements Func1 {
    private final AsyncDbIncrementManager manager;


    public DbRecordLookup(AsyncDbIncrementManager manager) {
        this.manager = manager;
    }

    @Override
    public Object call(Object obj) {
        return this.manager.afterBackupCleanup((DbUpdateState)obj);
    }
}
