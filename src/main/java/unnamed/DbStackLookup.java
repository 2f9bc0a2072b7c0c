package unnamed;

import java.util.Stack;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

/**
 * Forwards a raw Stack input to downloadPatchesOrFail without checking its element type.
 */
public final class DbStackLookup implements csu {
    private final AsyncDbIncrementManager manager;


    public DbStackLookup(AsyncDbIncrementManager manager) {
        this.manager = manager;
    }

    @Override
    public Object a(Object obj) {
        return this.manager.downloadPatchesOrFail((Stack)obj);
    }
}
