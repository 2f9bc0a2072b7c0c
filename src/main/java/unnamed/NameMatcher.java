/*
 * Rx predicate for hasMatchingItem that tests each observed entry's value against the stored name,
 * ignoring case, through matchesName.
 */
package unnamed;

import rx.functions.Func1;

final class NameMatcher implements Func1 {
    private final String name;

    NameMatcher(final String name) {
        this.name = name;
    }

    @Override
    public Object call(final Object o) {
        return SignatureCacheManager.matchesName(this.name, (SortableEntry) o);
    }
}
