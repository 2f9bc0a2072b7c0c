/*
 * Singleton encrypted store for permission-audit results, with a permission_groups table of group
 * names and app counts and a permission_apps table holding one row per app in a group.
 * savePermissionGroups writes both tables, and getPermissionGroups reads every group row and
 * attaches its apps with one extra query per group. loadAppsAsync reads one group's apps off the
 * calling thread. A loader thread receives this database, the group, a Handler and the listener,
 * and queryAppsAndPost posts an AppsDeliveryTask that hands the list to the callback through
 * deliverResults.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

import org.malwarebytes.antimalwarf.appmanager.common.model.object.ApplicationManagerApp;
import org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.object.PermissionGroup;
import org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.raw.PermissionGroupData;

class PermissionDatabase extends EncryptedDatabaseHelper {

  /**
   * Holder idiom: the instance is built on the first getInstance call, and JVM class
   * initialization guarantees that happens once.
   */
  static class InstanceHolder {
    @SuppressLint("StaticFieldLeak")
    static final PermissionDatabase instance = new PermissionDatabase();
  }

  public static PermissionDatabase getInstance() {
    return InstanceHolder.instance;
  }

  private PermissionDatabase() {
    super("permission_db_encr.db", 1);
  }

  @Override
  protected void createTables(SQLiteDatabase db) {
    PermissionGroupsTable.createTable(db);
    PermissionAppsTable.createTable(db);
  }

  @Override
  protected void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
    PermissionGroupsTable.upgradeTable(db, oldVersion, newVersion);
    PermissionAppsTable.upgradeTable(db, oldVersion, newVersion);
  }

  /**
   * Only the map's values are written and its keys are ignored. Each group gets one summary row,
   * then its apps are inserted in their own transaction, reusing one compiled statement for every
   * row. Existing rows are left in place.
   */
  void savePermissionGroups(HashMap<PermissionGroupData, PermissionGroup> withAppList) {
    SQLiteDatabase db = getDatabase();

    for (PermissionGroup permissionGroup : withAppList.values()) {
      ContentValues cv = new ContentValues();
      cv.put("permission_group", permissionGroup.getGroupData().name());
      // apps_count is the full list size, so it also counts apps skipped below for null fields;
      // e.g. 5 apps with one lacking a version give apps_count 5 and 4 app rows.
      cv.put("apps_count", permissionGroup.getApps().size());
      db.insert("permission_groups", null, cv);

      db.beginTransaction();
      final String sql =
          "INSERT INTO permission_apps (permission_group, package_name, version) VALUES (?, ?, ?)";
      SQLiteStatement insertStatement = db.compileStatement(sql);
      for (ApplicationManagerApp app : permissionGroup.getApps()) {
        // Each app row is keyed by the app's own permission group name, not by the enclosing
        // group's name.
        if (app.getPermissionGroup().name() != null && app.getPackageName() != null && app.getVersion() != null) {
          insertStatement.bindString(1, app.getPermissionGroup().name());
          insertStatement.bindString(2, app.getPackageName());
          insertStatement.bindString(3, app.getVersion());
          insertStatement.execute();
          // Clearing the bindings lets the same statement be rebound for the next app.
          insertStatement.clearBindings();
        }
      }
      db.setTransactionSuccessful();
      db.endTransaction();
      insertStatement.close();
    }
  }

  /**
   * Clear stored data
   */
  void clearAll() {
    getDatabase().delete("permission_groups", null, null);
    getDatabase().delete("permission_apps", null, null);
  }

  /**
   * Query apps on a background thread and deliver the result to the listener
   * through a handler of the calling thread
   */
  void loadAppsAsync(
      PermissionGroupData permissionGroup, ItemsCallback<ApplicationManagerApp> listener) {

    // The no-argument Handler binds to the calling thread's Looper, so this must be called from a
    // thread that has one, such as the main thread, and results arrive back on that thread.
    final Handler handler = new Handler();
    final PermissionAppsLoader loader = new PermissionAppsLoader(this, permissionGroup, handler, listener);
    final Thread loaderThread = new Thread(loader);
    loaderThread.start();
  }

  /**
   * Runs the query on the current thread and always posts the list, empty when nothing matches, so
   * the callback runs on the handler's thread rather than here.
   */
  final void queryAppsAndPost(PermissionGroupData groupData,
                              Handler handler,
                              ItemsCallback callback) {
    List<ApplicationManagerApp> apps = new ArrayList<>();


    String[] projection = {
        "permission_group", "package_name", "version"
    };

    final String selectApps =
        "permission_group = ?";
    final String[] values = {groupData.name()};

    Cursor cursor =
        getDatabase().query("permission_apps", projection, selectApps, values, null, null, null);

    if (cursor.moveToFirst()) {
      do {
        apps.add(ApplicationManagerApp.fromCursor(cursor));
      } while (cursor.moveToNext());
    }

    if (!cursor.isClosed()) {
      cursor.close();
    }

    handler.post(new AppsDeliveryTask(callback, apps));
  }


  /**
   * Returns groups in table order, and an empty table yields an empty list. Each group row
   * triggers queryAppsByGroup, so N groups cost N+1 queries.
   */
  List<PermissionGroup> getPermissionGroups() {
    String[] projection = {"permission_group", "apps_count"};
    Cursor cursor =
        getDatabase().query("permission_groups", projection, null, null, null, null, null);

    List<PermissionGroup> permissionGroups = new ArrayList<>();

    if (cursor.moveToFirst()) {
      do {
        PermissionGroup permissionGroup = PermissionGroup.fromCursor(cursor);
        List<ApplicationManagerApp> appList = queryAppsByGroup(permissionGroup.getGroupData().name());
        permissionGroup.setApps(appList);
        AppLogger.logInfoDebug(this, "permission group: " + permissionGroup.getGroupData().name()
            + " and app count: " + permissionGroup.getAppsCount() + " and app list size: " + permissionGroup
            .getApps()
            .size());
        permissionGroups.add(permissionGroup);
      } while (cursor.moveToNext());
    }

    if (!cursor.isClosed()) {
      cursor.close();
    }

    return permissionGroups;
  }

  /**
   * Runs the same query as queryAppsAndPost but returns the list directly instead of posting it.
   */
  private List<ApplicationManagerApp> queryAppsByGroup(String permissionGroup) {
    String[] projection = {
        "permission_group", "package_name", "version"
    };

    String selection = "permission_group=?";
    String[] selectionArgs = {permissionGroup};

    Cursor cursor = getDatabase().query("permission_apps",
        projection,
        selection,
        selectionArgs,
        null,
        null,
        null);

    List<ApplicationManagerApp> appsList = new ArrayList<>();
    if (cursor.moveToFirst()) {
      do {
        appsList.add(ApplicationManagerApp.fromCursor(cursor));
      } while (cursor.moveToNext());
    }
    if (!cursor.isClosed()) cursor.close();

    return appsList;
  }

  /**
   * Called from AppsDeliveryTask.run on the handler's thread, and passes apps through unchanged.
   */
  static final void deliverResults(ItemsCallback callback, List apps) {
    callback.onItems(apps);
  }
}
