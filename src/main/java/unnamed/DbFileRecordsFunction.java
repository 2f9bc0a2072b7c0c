/*
 * Wraps decryptPatches as an RxJava Func1 that pairs each emitted File with one PatchRecord array
 * held from construction.
 */
package unnamed;

import java.io.File;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

public final class DbFileRecordsFunction implements Func1 {
    private final AsyncDbIncrementManager manager;

    /**
     * The array is stored by reference and not copied, so every call passes this same array.
     */
    private final PatchRecord[] records;


    public DbFileRecordsFunction(AsyncDbIncrementManager manager, PatchRecord[] records) {
        this.manager = manager;
        this.records = records;
    }

    @Override
    public Object call(Object obj) {
        return this.manager.decryptPatches(this.records, (File)obj);
    }
}
