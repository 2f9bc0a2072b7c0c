/*
 * Rx filter predicate that drops an empty list from the second scanAllApps stage, so that
 * scanAllApps falls back to its next stage.
 */
package unnamed;

import java.util.List;

import rx.functions.Func1;

final class ListNotEmptyFilter implements Func1 {
    static final Func1 INSTANCE = new ListNotEmptyFilter();

    private ListNotEmptyFilter() {
    }

    @Override
    public Object call(Object arg) {
        return RansomwareScanner.hasRecords((List) arg);
    }
}
