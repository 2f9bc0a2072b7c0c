package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

/**
 * Casts the input to DbUpdateState and returns the result of afterBackupCleanup.
 */
public final class DbRecordLookup implements csu {
    private final AsyncDbIncrementManager manager;


    public DbRecordLookup(AsyncDbIncrementManager manager) {
        this.manager = manager;
    }

    @Override
    public Object a(Object obj) {
        return this.manager.afterBackupCleanup((DbUpdateState)obj);
    }
}
