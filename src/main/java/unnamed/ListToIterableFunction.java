package unnamed;

import java.util.List;

/**
 * Hands the list on as an Iterable; the same list is passed, not a copy.
 */
final class ListToIterableFunction implements csu {
    static final csu INSTANCE = new ListToIterableFunction();

    private ListToIterableFunction() {}

    @Override
    public Object a(Object item) {
        return ScanMethods.listToIterable((List) item);
    }
}
