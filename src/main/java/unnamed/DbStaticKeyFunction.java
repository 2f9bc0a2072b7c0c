/*
 * Wraps the static loadStoredDate as an RxJava Func1, holding no manager instance and passing only
 * the key first with each emitted String.
 */
package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

public final class DbStaticKeyFunction implements Func1 {
    private final String key;


    public DbStaticKeyFunction(String key) {
        this.key = key;
    }

    @Override
    public Object call(Object obj) {
        return AsyncDbIncrementManager.loadStoredDate(this.key, (String)obj);
    }
}
