/*
 * Routes each click on the view it is set on to the held activity's openAccessibilitySettings,
 * passing the clicked view, and keeps that activity referenced for as long as it lives.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.appmanager.privacy_audit.activity.PermissionGroupAppsListActivity;

public final class PermissionGroupAppsThirdActionClickListener implements View.OnClickListener {
    private final PermissionGroupAppsListActivity activity;

    public PermissionGroupAppsThirdActionClickListener(final PermissionGroupAppsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.openAccessibilitySettings(view);
    }
}
