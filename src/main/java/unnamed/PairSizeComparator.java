package unnamed;

import android.util.Pair;

/**
 * Orders pairs ascending by their Long size. A null size throws.
 */
final class PairSizeComparator implements BinaryFunc {
    static final BinaryFunc INSTANCE = new PairSizeComparator();

    private PairSizeComparator() {
    }

    @Override
    public Object call(Object first, Object second) {
        return RansomwareScanner.compareBySize((Pair) first, (Pair) second);
    }
}
