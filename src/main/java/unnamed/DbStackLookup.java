/*
 * Exposes downloadPatchesOrFail as an RxJava Func1 that casts each emitted item to a raw Stack and
 * returns the manager's result downstream.
 */
package unnamed;

import java.util.Stack;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

public final class DbStackLookup implements Func1 {
    private final AsyncDbIncrementManager manager;


    public DbStackLookup(AsyncDbIncrementManager manager) {
        this.manager = manager;
    }

    @Override
    public Object call(Object obj) {
        return this.manager.downloadPatchesOrFail((Stack)obj);
    }
}
