/*
 * Rx filter predicate for the last scanAllApps stage that drops an empty response list, which
 * leads to the empty-list default.
 */
package unnamed;

import java.util.List;

import rx.functions.Func1;

final class NonEmptyListMapper implements Func1 {
    static final Func1 INSTANCE = new NonEmptyListMapper();

    private NonEmptyListMapper() {
    }

    @Override
    public Object call(Object arg) {
        return RansomwareScanner.hasEntries((List) arg);
    }
}
