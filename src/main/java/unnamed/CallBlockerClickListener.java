/*
 * Forwards each click, with the clicked view, to the fragment's openDbNumbers. The listener keeps
 * a strong reference to the fragment for as long as it lives.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.call_blocker.controller.CallBlockerMainFragment;

public final class CallBlockerClickListener implements View.OnClickListener {
    private final CallBlockerMainFragment fragment;

    public CallBlockerClickListener(CallBlockerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openDbNumbers(v);
    }
}
