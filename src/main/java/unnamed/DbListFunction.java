package unnamed;

import java.util.List;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

/**
 * Passes the raw List input to applyPatches without checking its element types.
 */
public final class DbListFunction implements csu {
    private final AsyncDbIncrementManager manager;
    public DbListFunction(AsyncDbIncrementManager manager) {
        this.manager = manager;
    }

    @Override
    public Object a(Object obj) {
        return this.manager.applyPatches((List)obj);
    }
}
