package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

/**
 * Holds no manager, because loadStoredDate is static and receives the key first.
 */
public final class DbStaticKeyFunction implements csu {
    private final String key;


    public DbStaticKeyFunction(String key) {
        this.key = key;
    }

    @Override
    public Object a(Object obj) {
        return AsyncDbIncrementManager.loadStoredDate(this.key, (String)obj);
    }
}
