package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

/**
 * Casts the input to DbUpdateState and returns the result of reencryptDb.
 */
public final class DbRecordQuery implements csu {
    private final AsyncDbIncrementManager manager;


    public DbRecordQuery(AsyncDbIncrementManager manager) {
        this.manager = manager;
    }

    @Override
    public Object a(Object obj) {
        return this.manager.reencryptDb((DbUpdateState)obj);
    }
}
