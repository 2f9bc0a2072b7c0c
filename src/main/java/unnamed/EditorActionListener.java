/*
 * Routes keyboard editor actions from the license key field to
 * PremiumPackageFragment.onRedeemEditorAction, whose boolean says whether the action was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {

    private final PremiumPackageFragment owner;

    EditorActionListener(PremiumPackageFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
        return owner.onRedeemEditorAction(arg0, arg1, arg2);
    }
}
