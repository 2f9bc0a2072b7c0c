/*
 * Exposes lookupNextYaml as an RxJava Func1, passing each emitted String straight through and
 * returning its result downstream.
 */
package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

public final class DbKeyQuery implements Func1 {

    private final AsyncDbIncrementManager manager;


    public DbKeyQuery(AsyncDbIncrementManager manager) {
        this.manager = manager;
    }

    @Override
    public Object call(Object obj) {
        return this.manager.lookupNextYaml((String)obj);
    }
}
