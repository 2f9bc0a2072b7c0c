/*
 * Predicate in observeResults that passes (event, response) pairs whose event tag equals the
 * stored tag, case-sensitively.
 */
package unnamed;

import android.util.Pair;

import rx.functions.Func1;

final class TagPairFilter implements Func1
{
    private final String tag;
    
    TagPairFilter(final String tag) {
        this.tag = tag;
    }
    
    @Override
    public Object call(final Object o) {
        return ScanCoordinator.matchesTag(this.tag, (Pair)o);
    }
}
