/*
 * Encrypted store of phishing entries, each a type name and a value, backed by an in-memory list
 * shared from LazyPhishCache. That list is also the lock for adding, reading and clearing, so
 * these never interleave. getPhishingEntries imports the bundled default database once, tracked by
 * the phishing_db_loaded preference. It then returns the cache, filling it first from the table in
 * pages of 9000 rows when it is empty. addPhishingEntries writes rows in batched transactions and
 * appends them to the cache, and clearMalwareDatabase empties both.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseCorruptException;
import net.sqlcipher.database.SQLiteStatement;

import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.database.legacy.LazyPhishCache;
import org.malwarebytes.antimalwarf.database.legacy.phishing.PhishingDbImporter;
import org.malwarebytes.antimalwarf.security.scanner.model.db.exception.DatabaseSyntaxException;
import org.malwarebytes.antimalwarf.security.scanner.model.object.phishing.PhishingEntry;
import org.malwarebytes.antimalwarf.security.scanner.model.object.phishing.PhishingType;

public class PhishingDatabase extends EncryptedDatabaseHelper {

  static class InstanceHolder {
    @SuppressLint("StaticFieldLeak")
    static PhishingDatabase instance;

    static {
      try {
        instance = new PhishingDatabase();
      } catch (Throwable e) {
        AppLogger.logException(InstanceHolder.class, e);
      }
    }

    private InstanceHolder() {}
  }

  public static PhishingDatabase getInstance() {
    return InstanceHolder.instance;
  }

  private PhishingDatabase() {
    super("phish_db_encr.db", 1);
  }

  /**
   * This shared list serves as both the entry cache and the monitor for every method that touches
   * it.
   */
  private final List<PhishingEntry> phishingCache;
  {
    phishingCache = LazyPhishCache.getInstance();
  }

  @Override
  protected void createTables(SQLiteDatabase db) {
    PhishingTable.createTable(db);
  }

  @Override
  protected void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
    PhishingTable.upgradeTable(db, oldVersion, newVersion);
  }

  /**
   * A null set is logged and ignored, and entries with a null type name or value are not inserted.
   */
  void addPhishingEntries(Set<PhishingEntry> phishingEntries) {
    if (phishingEntries == null) {
      AppLogger.logInfo(this, "addPhishingEntries skipped as no entries returned");
      return;
    }

    synchronized (phishingCache) {
      long startTime = AppLogger.now();
      SQLiteDatabase db = getDatabase();
      Iterator<PhishingEntry> iterator = phishingEntries.iterator();
      // Because i starts at 1 and is incremented before each insert, the first batch commit comes
      // after 49,999 inserts and later ones every 50,000.
      int i = 1;
      db.beginTransaction();
      final String sql = "INSERT INTO phishing (type, value) VALUES (?, ?)";
      SQLiteStatement statement = db.compileStatement(sql);
      while (iterator.hasNext()) {
        PhishingEntry entry = iterator.next();
        if (entry.getType().name() != null && entry.getValue() != null) {
          i++;
          statement.bindString(1, entry.getType().name());
          statement.bindString(2, entry.getValue());
          statement.execute();
          statement.clearBindings();
          // commit in batches and give other database users a short break
          if (i % 50000 == 0) {
            db.setTransactionSuccessful();
            db.endTransaction();
            // The pause happens between transactions but while the cache lock is still held.
            SystemClock.sleep(100);
            db.beginTransaction();
          }
        }
      }
      db.setTransactionSuccessful();
      db.endTransaction();
      statement.close();
      AppLogger.logDebug(this,
          "addPhishingEntries",
          "Writing "
              + phishingEntries.size()
              + " records and total amount inserted items is "
              + i
              + " and time spend: "
              + (AppLogger.now() - startTime)
              + " ms");
      // The cache receives the whole set, including entries skipped above for null fields.
      phishingCache.addAll(phishingEntries);
    }
  }

  /**
   * Reads the bundled default database for the stored SMS database version. On success the loaded
   * flag is set, even when the importer returns null. On a syntax error the flag is cleared, so
   * the next getPhishingEntries retries.
   */
  private void importPhishingDb() {
    try {
      final Set<PhishingEntry> entries = new PhishingDbImporter().readDefaultDatabase(Prefs
          .Versioning
          .smsDatabaseInfo
          .getVersion());
      this.addPhishingEntries(entries);
      Prefs.putValue("phishing_db_loaded", true);
    } catch (DatabaseSyntaxException e) {
      AppLogger.logErrorThrowable(this, "preparePhishingLocalDb", e);
      Prefs.putValue("phishing_db_loaded", false);
    }
  }

  /**
   * Returns 0 when the count query throws, because the exception is only logged and the initial
   * value is kept.
   */
  long countEntries() {
    final String sql = "SELECT COUNT(*) FROM phishing;";
    long count = 0;
    SQLiteStatement statement = getDatabase().compileStatement(sql);
    try {
      count = statement.simpleQueryForLong();
    } catch (Exception e) {
      AppLogger.logThrowable(e);
    } finally {
      if (statement != null) {
        statement.close();
      }
    }
    return count;
  }

  List<PhishingEntry> getPhishingEntries() {
    synchronized (phishingCache) {
      final long start = AppLogger.now();

      // The import calls addPhishingEntries, which re-enters this monitor on the same thread
      // because Java locks are reentrant. An import that adds entries therefore leaves the cache
      // non-empty before the check below.
      if (!Prefs.isEnabled("phishing_db_loaded")) {
        importPhishingDb();
      }

      // 1. Check if the cache is empty, if not return it -
      if (phishingCache.isEmpty()) {
        AppLogger.logVerboseMessage(this,
            "Phishing cache is empty, about to begin extraction from database");
        String[] projections =
            {"type", "value"};
        int count = 0;
        int totalCount = 0;
        long offset = 0;
        Cursor countCursor = null;
        List<PhishingEntry> phishingEntries = new ArrayList<>();
        // read the table in pages of 9000 rows until a page comes back short
        do {
          // The offset is the number of rows read so far. While nothing has been read, it advances
          // by the last page count, which is 0 on the first pass.
          if (phishingEntries.size() > 0) {
            offset = phishingEntries.size();
          } else {
            offset += count;
          }
          // Uses SQLite's "offset,count" LIMIT form. For example, 20,000 rows are read as pages at
          // offsets 0, 9000 and 18000, and the last page returns 2000 rows, which ends the loop.
          String limit = offset + ",9000";
          countCursor =
              getDatabase().query("phishing", projections, null, null, null, null, null, limit);
          try {
            count = countCursor.getCount();
            if (countCursor.moveToFirst()) {
              do {
                ++totalCount;
                final PhishingEntry phishingEntry = new PhishingEntry();
                final String valueToCast =
                    countCursor.getString(countCursor.getColumnIndex("type"));
                PhishingType phishingType;
                try {
                  phishingType = PhishingType.valueOf(valueToCast);
                } catch (IllegalArgumentException e) {
                  // A stored type name that is not a PhishingType constant maps to LEGACY instead
                  // of failing the load.
                  phishingType = PhishingType.LEGACY;
                }
                phishingEntry.setType(phishingType);
                phishingEntry.setValue(countCursor.getString(countCursor.getColumnIndex("value")));
                phishingEntries.add(phishingEntry);
              } while (countCursor.moveToNext());
            }
          } catch (SQLiteDatabaseCorruptException e) {
            AppLogger.reportError(this, "Native SQLiteDatabaseCorruptException occurred while trying to get the cursor count. " + e.getMessage());
            // Setting -1 ends the paging loop while keeping the rows read before the corruption.
            count = -1;
          } finally {
            countCursor.close();
          }
        } while (count == 9000);
        // add all to cache
        phishingCache.addAll(phishingEntries);
        AppLogger.logDebug(this, "getPhishingEntries generated with items: " + totalCount,
            "TIME SPENT: " + (AppLogger.now() - start) / 1000 + " seconds and cache size: " + phishingEntries.size());
        // Returns the freshly built list rather than the shared cache object.
        return phishingEntries;
      }

      AppLogger.logInfoDebug(this, "getPhishingEntries cache not empty " + phishingCache.size());
      // Returns the shared list itself, so callers hold the same object that later adds and clears
      // modify.
      return phishingCache;
    }
  }

  void clearMalwareDatabase() {
    synchronized (phishingCache) {
      AppLogger.logInfoDebug(this, "clearMalwareDatabase");
      getDatabase().beginTransaction();
      getDatabase().delete("phishing", null, null);
      // Deleting the phishing row from SQLite's internal sqlite_sequence table restarts any
      // AUTOINCREMENT counter for that table.
      getDatabase().delete("SQLITE_SEQUENCE", "NAME = ?", new String[] {"phishing"});
      getDatabase().setTransactionSuccessful();
      getDatabase().endTransaction();
      // The cache is cleared under the same lock, so getPhishingEntries cannot run between
      // emptying the table and emptying the cache.
      phishingCache.clear();
    }
  }
}
