/*
 * Delete listener for one input field of a PassView: when that field reports a delete, it asks the
 * PassView to move focus back, passing the field's stored index and the field itself.
 */
package unnamed;

import org.malwarebytes.antimalwarf.common.view.KeystoneInputEditText;
import org.malwarebytes.antimalwarf.common.view.PassView;

public final class PassViewKeystoneCallback implements KeystoneInputEditText.OnDeleteListener {
    private final PassView passView;
    private final int index;
    private final KeystoneInputEditText editText;

    public PassViewKeystoneCallback(PassView passView, int index, KeystoneInputEditText editText) {
        this.passView = passView;
        this.index = index;
        this.editText = editText;
    }

    @Override
    public void onDelete() {
        this.passView.focusPrevious(this.index, this.editText);
    }
}
