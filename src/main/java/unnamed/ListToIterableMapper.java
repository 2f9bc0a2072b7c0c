/*
 * Rx flatMapIterable step that returns the sorted list unchanged as an Iterable, so its entries
 * are emitted again one by one in sorted order.
 */
package unnamed;

import java.util.List;

import rx.functions.Func1;

final class ListToIterableMapper implements Func1 {
    static final Func1 INSTANCE = new ListToIterableMapper();

    private ListToIterableMapper() {
    }

    @Override
    public Object call(Object arg) {
        return RansomwareScanner.asIterable((List) arg);
    }
}
