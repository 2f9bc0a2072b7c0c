/*
 * For each loaded app, calls the AppsLoadCallback's onAppLoaded with the list fixed at
 * construction and the value cast to InstalledApp, so the same list object is passed every time.
 */
package unnamed;

import java.util.List;

import org.malwarebytes.antimalwarf.appmanager.privacy_audit.activity.AppsLoadCallback;

public final class PermissionGroupAppsResultCallback implements Consumer {
    private final AppsLoadCallback activity;
    private final List items;

    public PermissionGroupAppsResultCallback(final AppsLoadCallback activity, final List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void accept(final Object value) {
        activity.onAppLoaded(items, (InstalledApp) value);
    }
}
