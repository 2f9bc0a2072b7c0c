/*
 * MaterialDialog button callback that relays the dialog and the pressed DialogAction to
 * onGetPremiumClicked on the captured DashboardFragment, so the fragment decides what each action
 * does.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.malwarebytes.antimalwarf.common.fragment.DashboardFragment;

public final class DashboardDialogActionListener
implements MaterialDialog.SingleButtonCallback {
    private final DashboardFragment fragment;

    public DashboardDialogActionListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        this.fragment.onGetPremiumClicked(materialDialog, dialogAction);
    }
}
