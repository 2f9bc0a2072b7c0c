package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.MalwareScanService;

import rx.Observable;
import rx.functions.Func1;

/**
 * The scan service's event bus, as the issues list reads it: one ScanState event each time the
 * service's state changes, starting with the current one. The events follow ScanStateHolder,
 * where the service records its state.
 */
public class ScanEvents {
    private static final ScanEvents instance = new ScanEvents();

    public static ScanEvents getInstance() {
        return instance;
    }

    public Observable<ScanState> observeState() {
        return ScanStateHolder.getInstance().observeDistinctState().map(new StateEventMapper());
    }

    /**
     * The scan service's state at one moment.
     */
    public static class ScanState {
        private final MalwareScanService.State state;

        public ScanState(MalwareScanService.State state) {
            this.state = state;
        }

        public MalwareScanService.State getState() {
            return state;
        }
    }

    private static final class StateEventMapper implements Func1<ScanStateHolder.ScanState, ScanState> {
        @Override
        public ScanState call(ScanStateHolder.ScanState holderState) {
            return new ScanState(holderState.getState());
        }
    }
}
