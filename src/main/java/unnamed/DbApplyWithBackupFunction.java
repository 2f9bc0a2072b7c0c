/*
 * Lets AsyncDbIncrementManager.applyWithBackup run as an RxJava Func1 step. The manager and target
 * file are fixed for each instance, so every emitted Pair is applied to the same file.
 */
package unnamed;

import android.support.v4.util.Pair;

import java.io.File;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

/**
 * Binds file and passes it with the Pair input to applyWithBackup.
 */
public final class DbApplyWithBackupFunction implements Func1 {
    private final AsyncDbIncrementManager manager;

    private final File file;



    public DbApplyWithBackupFunction(AsyncDbIncrementManager manager, File file) {
        this.manager = manager;
        this.file = file;
    }

    @Override
    public Object call(Object obj) {
        // Any input that is not a Pair throws ClassCastException. Whatever applyWithBackup returns
        // is passed downstream unchanged.
        return this.manager.applyWithBackup(this.file, (Pair)obj);
    }
}
