/*
 * Orders ScanInfo items by AppsScanner.compareByLastUpdate, so the most recent install time comes
 * first.
 */
package unnamed;

import java.util.Comparator;

final class LastUpdateComparator implements Comparator {
    static final Comparator INSTANCE = new LastUpdateComparator();

    private LastUpdateComparator() {
    }

    @Override
    public int compare(Object first, Object second) {
        return AppsScanner.compareByLastUpdate((ScanInfo)first, (ScanInfo)second);
    }
}
