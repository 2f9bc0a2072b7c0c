/*
 * Bridges the app list adapter's item-click callback to the activity's onAppClick, passing the
 * clicked view and the adapter position unchanged, header row included.
 */
package unnamed;

import android.view.View;

import org.malwarebytes.antimalwarf.appmanager.privacy_audit.activity.PermissionGroupAppsListActivity;

public final class PermissionAppItemClickListener implements ApplicationManagerAdapter.ItemClickListener {
    private final PermissionGroupAppsListActivity activity;

    public PermissionAppItemClickListener(final PermissionGroupAppsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final View view, final int position) {
        activity.onAppClick(view, position);
    }
}
