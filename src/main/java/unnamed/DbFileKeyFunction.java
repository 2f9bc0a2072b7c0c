package unnamed;

import java.io.File;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

/**
 * Passes the bound key and the File input to compareVersions, key first.
 */
public final class DbFileKeyFunction implements csu {
    private final AsyncDbIncrementManager manager;
    private final String key;

    public DbFileKeyFunction(AsyncDbIncrementManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public Object a(Object obj) {
        return this.manager.compareVersions(this.key, (File)obj);
    }
}
