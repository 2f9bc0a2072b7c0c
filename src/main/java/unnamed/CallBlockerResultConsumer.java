/*
 * Passes each emitted value to the fragment's showSection. Each value must be a
 * CallBlockerMainFragment.NumberSection or the cast throws.
 */
package unnamed;

import org.malwarebytes.antimalwarf.call_blocker.controller.CallBlockerMainFragment;

public final class CallBlockerResultConsumer implements Consumer {
    private final CallBlockerMainFragment fragment;

    public CallBlockerResultConsumer(CallBlockerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        fragment.showSection((CallBlockerMainFragment.NumberSection) o);
    }
}
