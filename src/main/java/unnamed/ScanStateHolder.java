package unnamed;

import java.util.Map;

import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.MalwareScanService;
import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.MalwareSourceType;
import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.scans.MalwareScan;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareCategory;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScanType;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Holds information about the current state of a {@link MalwareScan}.
 */
public class ScanStateHolder {
    /**
     * Seeded in the constructor with a default ScanState: IDLE, UNSET, zero counts, null maps,
     * NONE category.
     */
    private BehaviorSubject<ScanState> state;

    private ScanStateHolder() {
        state = BehaviorSubject.create(new ScanState());
    }

    /**
     * The instance is created when InstanceHolder is first loaded, which the JVM does once, on the
     * first getInstance call.
     */
    public static ScanStateHolder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Static accessor so ScanStateMapper can read the private state field.
     */
    static final MalwareScanService.State getState(ScanState args) {
        return args.state;
    }

    static class InstanceHolder {

        static ScanStateHolder instance = new ScanStateHolder();
    }


    /**
     * Set the current state of a {@link MalwareScan}
     *
     * @param newState Object that defines a scan state
     */
    public void setState(ScanState newState) {
        state.onNext(newState);
    }

    /**
     * Helper method to observe the overall state of a {@link MalwareScan}
     *
     * @return Scan state
     */
    public Observable<ScanState> observeState() {
        return state;
    }

    /**
     * Helper to subscribe to a distinct stream of scan state.
     *
     * @return Stream of state changes from current scan action.
     */
    public Observable<ScanState> observeDistinctState() {
        // ScanStateMapper gives each emitted ScanState's service State, the key that must change.
        return state.onBackpressureBuffer().distinctUntilChanged(ScanStateMapper.INSTANCE);
    }

    /**
     * Contains all metrics related to a {@link MalwareScan}
     */
    public static class ScanState {
        private MalwareScanService.State state = MalwareScanService.State.IDLE;
        private ScanType scanType = null;
        private ScanStatusModel.ScanStatus mode = ScanStatusModel.ScanStatus.UNSET;
        private int fileCount = 0;
        private int threatCount = 0;
        /**
         * Both count maps stay null unless the state was built from a non-null scan, so callers of
         * their getters must handle null.
         */
        private Map<MalwareSourceType, Integer> sourceCounts;
        private Map<MalwareSourceType, Integer> sourceThreatCounts;
        private MalwareCategory category = MalwareCategory.NONE;
        private int progress = 0;
        private String scanId = null;

        public ScanState() {
        }

        public ScanState(MalwareScan scan) {
            this(scan, null);
        }

        /**
         * The parameter named state is the status mode, not the service state; this.state always
         * comes from MalwareScanService.getState(), never from scan. A null status keeps UNSET,
         * and a null scan keeps every other default.
         */
        public ScanState(MalwareScan scan, ScanStatusModel.ScanStatus state) {
            this.state = MalwareScanService.getState();
            if (state != null) {
                mode = state;
            }
            // Set counts based on the current scan.
            if (scan != null) {
                // Set base scan config details
                scanType = (scan.getScanType());
                // Set various scan stats
                fileCount = (scan.getScannedCount());
                threatCount = (scan.getFlaggedCount());
                sourceCounts = (scan.getSourceCounts());
                sourceThreatCounts = (scan.getCountsByType());
                category = (scan.getTopCategory());
                progress = (scan.getElapsedSeconds());
                scanId = (scan.getActiveName());
            }
        }

        public MalwareScanService.State getState() {
            return state;
        }

        public ScanStatusModel.ScanStatus getMode() {
            return mode;
        }

        public int getFileCount() {
            return fileCount;
        }

        public int getThreatCount() {
            return threatCount;
        }

        public Map<MalwareSourceType, Integer> getSourceCounts() {
            return sourceCounts;
        }

        public Map<MalwareSourceType, Integer> getSourceThreatCounts() {
            return sourceThreatCounts;
        }

        public MalwareCategory getCategory() {
            return category;
        }

        public String getScanId() {
            return scanId;
        }
    }
}
