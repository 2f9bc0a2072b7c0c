package unnamed;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The schema of the privacy audit's apps: one row per app in a permission group, found by the
 * group's enum name.
 */
final class PermissionAppsTable {
    private PermissionAppsTable() {
    }

    static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS permission_apps ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "permission_group TEXT NOT NULL, "
                + "package_name TEXT NOT NULL, "
                + "version TEXT)");
    }

    /**
     * The table only holds the last scan's results, so an older table is dropped and made anew.
     */
    static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS permission_apps");
        createTable(db);
    }
}
