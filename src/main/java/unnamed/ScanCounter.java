package unnamed;

import java.util.Map;

import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.MalwareSourceType;

/**
 * Counts scanned items per source in a scanner's count map.
 */
public final class ScanCounter {
    private ScanCounter() {
    }

    /**
     * Adds one to the source's count; a missing count starts at zero.
     */
    public static void increment(Map<MalwareSourceType, Integer> counts, MalwareSourceType source) {
        Integer count = counts.get(source);
        counts.put(source, count == null ? 1 : count + 1);
    }
}
