package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

/**
 * Forwards the bound key and the Integer input to getBaseDbFile.
 */
public final class DbIntegerFunction implements csu {
    private final AsyncDbIncrementManager manager;

    private final String key;


    public DbIntegerFunction(AsyncDbIncrementManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public Object a(Object obj) {
        return this.manager.getBaseDbFile(this.key, (Integer)obj);
    }
}
