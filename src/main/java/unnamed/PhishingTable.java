/*
 * Creates the phishing table in a SQLCipher database: an autoincrement integer _id plus the text
 * columns type and value. Upgrading drops and recreates the table, losing every row whatever the
 * two versions are.
 */
package unnamed;

import net.sqlcipher.database.SQLiteDatabase;

public class PhishingTable
{
  public static void createTable(SQLiteDatabase database)
  {
	StringBuilder statement = new StringBuilder();
	statement.append(" CREATE TABLE ");
	statement.append("phishing");
	statement.append("(");
	statement.append("_id");
	statement.append(" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT");
	statement.append(",");
	statement.append("type");
	statement.append(" TEXT");
	statement.append(",");
	statement.append("value");
	statement.append(" TEXT");
	statement.append(")");
	database.execSQL(statement.toString());
  }

  public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion)
  {
	AppLogger.logDebug("PhishingTable", "onUpgrade", "Upgrading table from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
	// IF EXISTS lets the upgrade run even when the table is missing.
	db.execSQL("DROP TABLE IF EXISTS " + "phishing");
	createTable(db);
  }
}
