package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

/**
 * Passes the bound key and the ValidatorObject input to safeLookupPatchYamls.
 */
public final class DbKeyRecordLookup implements csu {
    private final AsyncDbIncrementManager manager;

    private final String key;

    public DbKeyRecordLookup(AsyncDbIncrementManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public Object a(Object obj) {
        return this.manager.safeLookupPatchYamls(this.key, (ValidatorObject)obj);
    }
}
