package unnamed;

import android.support.v4.util.Pair;

import java.io.File;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

/**
 * Binds file and passes it with the Pair input to applyWithBackup.
 */
public final class DbApplyWithBackupFunction implements csu {
    private final AsyncDbIncrementManager manager;

    private final File file;



    public DbApplyWithBackupFunction(AsyncDbIncrementManager manager, File file) {
        this.manager = manager;
        this.file = file;
    }

    @Override
    public Object a(Object obj) {
        return this.manager.applyWithBackup(this.file, (Pair)obj);
    }
}
