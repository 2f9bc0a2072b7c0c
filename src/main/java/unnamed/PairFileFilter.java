/*
 * Stateless shared predicate in ScanCoordinator's pipeline that keeps only pairs whose File passes
 * ScanCoordinator.isExistingFile.
 */
package unnamed;

import android.util.Pair;

import rx.functions.Func1;

final class PairFileFilter implements Func1
{
    static final Func1 INSTANCE;
    
    static {
        INSTANCE = new PairFileFilter();
    }
    
    private PairFileFilter() {
    }
    
    @Override
    public Object call(final Object o) {
        return ScanCoordinator.isExistingFile((Pair)o);
    }
}
