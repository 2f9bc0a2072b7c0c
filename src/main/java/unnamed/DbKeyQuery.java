package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

/**
 * Forwards a String input to lookupNextYaml. Other types throw ClassCastException.
 */
public final class DbKeyQuery implements csu {

    private final AsyncDbIncrementManager manager;


    public DbKeyQuery(AsyncDbIncrementManager manager) {
        this.manager = manager;
    }

    @Override
    public Object a(Object obj) {
        return this.manager.lookupNextYaml((String)obj);
    }
}
