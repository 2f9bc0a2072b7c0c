package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

/**
 * Forwards a String input to checkWorkDir. Other types throw ClassCastException.
 */
public final class DbKeyLookup implements csu {
    private final AsyncDbIncrementManager manager;


    public DbKeyLookup(AsyncDbIncrementManager manager) {
        this.manager = manager;
    }

    @Override
    public Object a(Object obj) {
        return this.manager.checkWorkDir((String)obj);
    }
}
