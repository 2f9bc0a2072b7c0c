/*
 * Upgrading drops and recreates call_blocker_db whatever the two versions are, so every stored row
 * is lost. The number column has no NOT NULL or UNIQUE constraint, so it may repeat or be null.
 */
package unnamed;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The table of the bundled blocked numbers.
 */
public class CallBlockerTable
{
  public static void createTable(SQLiteDatabase db)
  {
	db.execSQL("CREATE TABLE call_blocker_db(_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, number TEXT)");
  }

  public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion)
  {
	AppLogger.logDebug("CallBlockerTable", "onUpgrade", "Upgrading table from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
	// IF EXISTS lets an upgrade run even when the table was never created.
	db.execSQL("DROP TABLE IF EXISTS call_blocker_db");
	createTable(db);
  }
}
