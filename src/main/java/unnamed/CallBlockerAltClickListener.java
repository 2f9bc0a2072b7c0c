/*
 * Forwards each click, with the clicked view, to the fragment's openCustomNumbers. The listener
 * keeps a strong reference to the fragment for as long as it lives.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.call_blocker.controller.CallBlockerMainFragment;

public final class CallBlockerAltClickListener implements View.OnClickListener {
    private final CallBlockerMainFragment fragment;

    public CallBlockerAltClickListener(CallBlockerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCustomNumbers(v);
    }
}
