/*
 * Focus-change listener bound to one KeystoneInputEditText; each change is passed with that field,
 * the view and the new focus state to PassView.clearOnFocus.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.common.view.KeystoneInputEditText;
import org.malwarebytes.antimalwarf.common.view.PassView;

public final class PassViewFocusListener implements View.OnFocusChangeListener {
    private final KeystoneInputEditText editText;
    public PassViewFocusListener(KeystoneInputEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        PassView.clearOnFocus(this.editText, v, hasFocus);
    }
}
