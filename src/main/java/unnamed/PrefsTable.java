/*
 * Creates and rebuilds the prefs table of key-value text pairs in an SQLCipher database.
 */
package unnamed;

import net.sqlcipher.database.SQLiteDatabase;

public class PrefsTable {

    public static void createTable(SQLiteDatabase db) {
        // pref_key is UNIQUE, so a second row with the same key violates the constraint.
        String query = " CREATE TABLE prefs(pref_id INTEGER NOT NULL PRIMARY KEY" +
                " AUTOINCREMENT,pref_key TEXT UNIQUE,pref_value TEXT)";

        db.execSQL(query);
    }

    public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppLogger.logDebug(PrefsTable.class.getSimpleName(),
                "onUpgrade",
                "Upgrading table from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");

        // Every upgrade drops the table and its rows whatever the versions are; the versions are
        // only logged.
        db.execSQL("DROP TABLE IF EXISTS prefs");
        createTable(db);
    }

}
