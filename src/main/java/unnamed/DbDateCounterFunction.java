/*
 * Wraps checkDbAge as an RxJava Func1, pairing each emitted Date with one fixed AtomicInteger.
 */
package unnamed;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Func1;

public final class DbDateCounterFunction implements Func1 {
    private final AsyncDbIncrementManager manager;

    /**
     * The same counter instance goes to every call, so changes made through it carry over between
     * emissions.
     */
    private final AtomicInteger counter;


    public DbDateCounterFunction(AsyncDbIncrementManager manager, AtomicInteger atomicInteger) {
        this.manager = manager;
        this.counter = atomicInteger;
    }

    @Override
    public Object call(Object obj) {
        return this.manager.checkDbAge(this.counter, (Date)obj);
    }
}
