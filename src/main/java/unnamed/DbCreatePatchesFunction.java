package unnamed;

import android.support.v4.util.Pair;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

/**
 * Pairs the bound key with the Pair input and returns the result of createPatches.
 */
public final class DbCreatePatchesFunction implements Func1 {
    private final AsyncDbIncrementManager manager;

    private final String key;

    public DbCreatePatchesFunction(AsyncDbIncrementManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public Object call(Object obj) {
        return this.manager.createPatches(this.key, (Pair)obj);
    }
}
