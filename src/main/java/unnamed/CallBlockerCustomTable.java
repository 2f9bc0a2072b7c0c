package unnamed;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The table of the numbers the user blocked. A number is held once: adding it again breaks the
 * UNIQUE constraint.
 */
public class CallBlockerCustomTable
{
  public static void createTable(SQLiteDatabase db)
  {
	db.execSQL("CREATE TABLE call_blocker_custom_db(_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, number TEXT NOT NULL UNIQUE, added_ts INTEGER)");
  }

  public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion)
  {
	AppLogger.logDebug("CallBlockerCustomTable", "onUpgrade", "Upgrading table from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
	db.execSQL("DROP TABLE IF EXISTS call_blocker_custom_db");
	createTable(db);
  }
}
