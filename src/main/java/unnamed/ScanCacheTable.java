package unnamed;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The schema of the scan cache: one row per package and version name that was scanned clean.
 */
final class ScanCacheTable {
    private ScanCacheTable() {
    }

    static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS table_scancache ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "package TEXT NOT NULL, "
                + "version TEXT, "
                + "UNIQUE (package, version))");
    }

    /**
     * The cache only saves work, so an older table is dropped and made anew.
     */
    static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS table_scancache");
        createTable(db);
    }
}
