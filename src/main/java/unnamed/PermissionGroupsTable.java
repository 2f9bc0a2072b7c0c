package unnamed;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The schema of the privacy audit's groups: one row per permission group with the number of
 * apps found in it by the last scan.
 */
final class PermissionGroupsTable {
    private PermissionGroupsTable() {
    }

    static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS permission_groups ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "permission_group TEXT NOT NULL, "
                + "apps_count INTEGER NOT NULL DEFAULT 0)");
    }

    /**
     * The table only holds the last scan's results, so an older table is dropped and made anew.
     */
    static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS permission_groups");
        createTable(db);
    }
}
