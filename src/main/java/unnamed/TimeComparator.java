/*
 * Singleton raw comparator that casts both arguments to TimedLabel and orders them by
 * TimedLabel.compareByTimestamp.
 */
package unnamed;

import java.util.Comparator;

final class TimeComparator implements Comparator {
    static final Comparator INSTANCE = new TimeComparator();

    private TimeComparator() {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return TimedLabel.compareByTimestamp((TimedLabel) lhs, (TimedLabel) rhs);
    }
}
