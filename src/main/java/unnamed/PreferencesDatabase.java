/*
 * Encrypted key-value store with a single prefs table, where Gson serializes each value to JSON
 * under its key. getPreference and setPreference both lock on the instance, so reads and writes
 * are serialized.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;

import net.sqlcipher.database.SQLiteDatabase;

public class PreferencesDatabase extends EncryptedDatabaseHelper {

  static class InstanceHolder {
    @SuppressLint("StaticFieldLeak")
    static final PreferencesDatabase instance = new PreferencesDatabase();
  }

  public static PreferencesDatabase getInstance() {
    return InstanceHolder.instance;
  }

  private PreferencesDatabase() {
    super("prefs_db_encr.db", 1);
  }

  private Gson gson = new Gson();

  @Override
  protected void createTables(SQLiteDatabase db) {
    PrefsTable.createTable(db);
  }

  @Override
  protected void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
    PrefsTable.upgradeTable(db, oldVersion, newVersion);
  }

  /**
   * Returns null when the key is absent, or when Gson throws ArrayIndexOutOfBoundsException, which
   * is reported. Only the first matching row is read, and expectedTypeClass must fit the stored
   * JSON because no type information is kept.
   */
  synchronized <T> T getPreference(String key, Class<T> expectedTypeClass) {
    String[] columns = new String[] {"pref_value"};
    String[] values = new String[] {key};

    Cursor cursor =
        getDatabase().query("prefs", columns, "pref_key=?", values, null, null, null);

    T object = null;

    if (cursor.moveToFirst()) {
      String resultPreference = cursor.getString(cursor.getColumnIndex("pref_value"));
      try {
        object = gson.fromJson(resultPreference, expectedTypeClass);
      } catch (ArrayIndexOutOfBoundsException e) {
        AppLogger.reportError(
            this,
            "GSON could not find the field it was looking for - possibly from storing null? - Raw string: " + resultPreference);
      }
    }
    cursor.close();

    return object;
  }

  void setPreference(String key, Object value) {
    synchronized (this) {
      String strValue = gson.toJson(value);
      ContentValues values = new ContentValues();
      values.put("pref_key", key);
      values.put("pref_value", strValue);
      // CONFLICT_REPLACE deletes any row that breaks a uniqueness constraint before inserting, so
      // writing an existing key overwrites its value when pref_key is unique.
      getDatabase().insertWithOnConflict("prefs", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
  }
}
