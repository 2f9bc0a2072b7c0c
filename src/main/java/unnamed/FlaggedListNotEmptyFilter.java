/*
 * Rx filter predicate for the first scanAllApps stage that drops an empty list of flagged
 * responses, so that the resulting empty stream triggers the fallback.
 */
package unnamed;

import java.util.List;

import rx.functions.Func1;

final class FlaggedListNotEmptyFilter implements Func1 {
    static final Func1 INSTANCE = new FlaggedListNotEmptyFilter();

    private FlaggedListNotEmptyFilter() {
    }

    @Override
    public Object call(Object arg) {
        return RansomwareScanner.hasFindings((List) arg);
    }
}
