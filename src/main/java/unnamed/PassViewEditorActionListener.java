/*
 * Forwards editor actions from a text field to the wrapped PassView's onEditorAction and returns
 * its result, so PassView decides whether the action was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import org.malwarebytes.antimalwarf.common.view.PassView;

public final class PassViewEditorActionListener implements TextView.OnEditorActionListener {
    private final PassView passView;
    public PassViewEditorActionListener(PassView passView) {
        this.passView = passView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return this.passView.onEditorAction(v, actionId, event);
    }
}
