package unnamed;

import net.sqlcipher.database.SQLiteDatabase;

public class PhishingTable
{
  public static void createTable(SQLiteDatabase localDatabase)
  {
	StringBuilder localStringBuilder = new StringBuilder();
	localStringBuilder.append(" CREATE TABLE ");
	localStringBuilder.append("phishing");
	localStringBuilder.append("(");
	localStringBuilder.append("_id");
	localStringBuilder.append(" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT");
	localStringBuilder.append(",");
	localStringBuilder.append("type");
	localStringBuilder.append(" TEXT");
	localStringBuilder.append(",");
	localStringBuilder.append("value");
	localStringBuilder.append(" TEXT");
	localStringBuilder.append(")");
	localDatabase.execSQL(localStringBuilder.toString());
  }

  public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion)
  {
	AppLogger.logDebug("PhishingTable", "onUpgrade", "Upgrading table from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
	String str = "DROP TABLE IF EXISTS " + "phishing";
	db.execSQL(str);
	createTable(db);
  }
}
