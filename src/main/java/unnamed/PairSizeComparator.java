/*
 * Sort function for toSortedList that orders (ApplicationInfo, Long) pairs ascending by their Long
 * through RansomwareScanner.compareBySize; a null Long throws NullPointerException.
 */
package unnamed;

import android.util.Pair;

import rx.functions.Func2;

final class PairSizeComparator implements Func2 {
    static final Func2 INSTANCE = new PairSizeComparator();

    private PairSizeComparator() {
    }

    @Override
    public Object call(Object first, Object second) {
        return RansomwareScanner.compareBySize((Pair) first, (Pair) second);
    }
}
