package unnamed;

/**
 * The phases a running scan reports to the scan screen, from the codes its sub-scans send.
 */
public final class ScanStatusModel {
    private ScanStatusModel() {
    }

    public enum ScanStatus {
        UNSET,
        STARTED,
        SCANNING,
        THREAT_FOUND,
        FINISHED,
        COUNTED;

        /**
         * The phase for a sub-scan status code (1 started, 2 scanning an item, 3 threat found,
         * 4 finished, 5 total counted); UNSET for any other code.
         */
        public static ScanStatus fromCode(int code) {
            switch (code) {
                case 1:
                    return STARTED;
                case 2:
                    return SCANNING;
                case 3:
                    return THREAT_FOUND;
                case 4:
                    return FINISHED;
                case 5:
                    return COUNTED;
                default:
                    return UNSET;
            }
        }
    }
}
