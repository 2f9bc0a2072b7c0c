package unnamed;

import android.os.Handler;

import org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.raw.PermissionGroupData;

/**
 * Runs on its own thread: reads one group's apps from the database and posts them to the
 * callback through the handler.
 */
final class PermissionAppsLoader implements Runnable {
    private final PermissionDatabase database;
    private final PermissionGroupData groupData;
    private final Handler handler;
    private final ItemsCallback callback;

    PermissionAppsLoader(PermissionDatabase database, PermissionGroupData groupData, Handler handler, ItemsCallback callback) {
        this.database = database;
        this.groupData = groupData;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        database.queryAppsAndPost(groupData, handler, callback);
    }
}
