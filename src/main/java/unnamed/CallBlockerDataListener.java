package unnamed;

import org.malwarebytes.antimalwarf.call_blocker.controller.CallBlockerMainFragment;

import rx.Observable;
import rx.Subscriber;

/**
 * Passes each Subscriber to the fragment so it subscribes to the sections.
 */
public final class CallBlockerDataListener implements Observable.OnSubscribe {
    private final CallBlockerMainFragment fragment;

    public CallBlockerDataListener(CallBlockerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        fragment.subscribeSections((Subscriber) o);
    }
}
