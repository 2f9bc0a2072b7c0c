package unnamed;

import org.malwarebytes.antimalwarf.call_blocker.controller.CallBlockerMainFragment;

/**
 * Passes each CallBlockerResult to the fragment so it subscribes to the sections.
 */
public final class CallBlockerDataListener implements EventStream.ResultListener {
    private final CallBlockerMainFragment fragment;

    public CallBlockerDataListener(CallBlockerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object o) {
        fragment.subscribeSections((CallBlockerResult) o);
    }
}
