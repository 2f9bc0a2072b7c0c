/*
 * Lets flatMapIterable emit each dex byte array of a list separately; the same list is returned.
 */
package unnamed;

import java.util.List;

import rx.functions.Func1;

final class ListToIterableFunction implements Func1 {
    static final Func1 INSTANCE = new ListToIterableFunction();

    private ListToIterableFunction() {}

    @Override
    public Object call(Object item) {
        return ScanMethods.listToIterable((List) item);
    }
}
