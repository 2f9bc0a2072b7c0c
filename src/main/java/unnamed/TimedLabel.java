/*
 * Pairs a label with a timestamp and a count, and offers COMPARATOR to sort labels newest first.
 */
package unnamed;

import java.util.Comparator;

public class TimedLabel {

    public static Comparator<TimedLabel> COMPARATOR = TimeComparator.INSTANCE;

    private final String label;
    private final long timestamp;
    private final int count;

    public TimedLabel(String label, long timestamp, int count) {
        this.label = label;
        this.timestamp = timestamp;
        this.count = count;
    }

    private static int compareLongs(long lhs, long rhs) {
        // Gives -1, 0 or 1; for example, 3 and 5 give -1.
        return (lhs < rhs) ? -1 : ((lhs > rhs) ? 1 : 0);
    }

    // Newest first: compares in descending timestamp order
    static final int compareByTimestamp(TimedLabel lhs, TimedLabel rhs) {
        // Swapping the arguments reverses the order: timestamps 100 and 200 give 1, so the label
        // with 200 sorts first.
        return compareLongs(rhs.timestamp, lhs.timestamp);
    }

    public String getLabel() {
        return label;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }


}
