/*
 * Routes each click on the view it is set on to the held activity's onBlockScreenClick, passing
 * the clicked view, and keeps that activity referenced for as long as it lives.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.appmanager.privacy_audit.activity.PermissionGroupAppsListActivity;

public final class PermissionGroupAppsSecondActionClickListener implements View.OnClickListener {
    private final PermissionGroupAppsListActivity activity;

    public PermissionGroupAppsSecondActionClickListener(final PermissionGroupAppsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.onBlockScreenClick(view);
    }
}
