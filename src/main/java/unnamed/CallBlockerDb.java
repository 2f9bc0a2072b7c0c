/*
 * Keeps call blocker numbers in one encrypted database with two tables, a bulk list and a
 * user-maintained custom list, and mirrors each table in an in-memory list. On first use the bulk
 * table is seeded from entries parsed out of the app assets. A preference flag records whether
 * that seeding worked, so a successful seed is not repeated. Reads fill the in-memory lists lazily
 * from the database, and writes update both the database and the matching list. One shared
 * instance is handed out through a holder class.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteConstraintException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.security.scanner.model.db.exception.DatabaseSyntaxException;

public class CallBlockerDb extends EncryptedDatabaseHelper {
    /**
     * Cache of rows from call_blocker_custom_db, guarded by its own monitor. Empty means not
     * loaded yet, so getCustomEntries queries again on each call while the table has no rows.
     */
    private final List<CallBlockerEntry> customEntries = new ArrayList<>();
    /**
     * Cache of numbers from call_blocker_db, guarded by its own monitor, which loadEntries and
     * writeEntries both take. loadEntries returns this list object itself to callers.
     */
    private final List<CallBlockerEntry> entries = new ArrayList<>();

    private CallBlockerDb() {
        // Database file name and schema version 1, handed to the helper that owns the connection.
        super("cblock_db_encr.db", 1);
    }

    public static CallBlockerDb getInstance() {
        return CallBlockerDbHolder.INSTANCE;
    }

    /**
     * Seeds the bulk table from the asset file and sets the loaded flag only on success. On a
     * parse failure it logs and sets the flag to false, so the next loadEntries call tries again.
     */
    private void loadLocalDb(Context context) {
        try {
            writeEntries(CallBlockerFileParser.loadEntriesFromAssets(context));
            Prefs.putValue("call_blocker_db_loaded", true);
        } catch (DatabaseSyntaxException e) {
            AppLogger.logErrorThrowable(this, "prepareCallBlockerLocalDb", e);
            Prefs.putValue("call_blocker_db_loaded", false);
        }
    }

    /**
     * Returns the shared bulk list, filling it on the first call. The returned list is not a copy,
     * so later writeEntries calls change what callers already hold.
     */
    List<CallBlockerEntry> loadEntries(Context context) {
        AppLogger.logDebug(this, "getCallBlockerDbEntries", "START");
        long timeSpent = AppLogger.now();

        // On a first run this seeds the database. writeEntries also appends the seeded entries to
        // the cache, so the emptiness check below then returns without a query.
        if (!Prefs.isEnabled("call_blocker_db_loaded"))
            loadLocalDb(context);

        synchronized (this.entries) {
            // A non-empty cache is taken as complete.
            if (!this.entries.isEmpty())
                return this.entries;

            String[] columns = new String[]{"number"};
            // Reads the table in pages of 9000 with SQLite's "LIMIT offset,count". The offset is
            // the cache size, because every row read so far was appended. For 20000 rows the
            // offsets are 0, 9000 and 18000; the last page holds 2000 rows, which is not 9000, so
            // the loop stops. With exactly 18000 rows, a third query returns 0 rows and ends it.
            do {
                int limit = 9000;
                Cursor cursor = this.getDatabase().query("call_blocker_db", columns, null, null, null, null, null,
                        entries.size() + "," + limit);
                // The row count is taken before iterating, so it is still available after the
                // cursor is closed.
                int count = cursor.getCount();
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            CallBlockerEntry entry = new CallBlockerEntry();
                            entry.setNumber(cursor.getString(0));
                            this.entries.add(entry);
                        } while (cursor.moveToNext());
                    }
                } finally {
                    cursor.close();
                }
                // Only a full page means more rows may follow.
                if (count != limit)
                    break;
            } while (true);
        }

        // The elapsed value is divided by 1000 and logged as seconds.
        timeSpent = (AppLogger.now() - timeSpent) / 1000L;
        AppLogger.logDebug(this, "getCallBlockerDbEntries", "TIME SPENT: " + timeSpent + " seconds "
                + "\ngetCallBlockerDbEntries size: " + this.entries.size());
        return this.entries;
    }

    /**
     * Inserts each entry that has a non-null number, all in one transaction through a single
     * reused compiled statement. It then appends the whole given list to the bulk cache under its
     * lock.
     */
    void writeEntries(List<CallBlockerEntry> entries) {
        long timeSpent = AppLogger.now();
        SQLiteDatabase db = this.getDatabase();
        db.beginTransaction();

        SQLiteStatement stmt = db
                .compileStatement("INSERT INTO " + "call_blocker_db" + " (" + "number" + ") VALUES (?)");

        for (CallBlockerEntry entry : entries) {
            if (entry.getNumber() == null)
                continue;
            stmt.bindString(1, entry.getNumber());
            stmt.execute();
            // Clears the binding so no value carries over to the next row.
            stmt.clearBindings();
        }
        // Ending the transaction after it is marked successful commits every insert together.
        db.setTransactionSuccessful();
        db.endTransaction();
        stmt.close();

        timeSpent = AppLogger.now() - timeSpent;
        AppLogger.logDebug(this, "addCallBlockerDbEntries",
                "Writing " + entries.size() + " call blocker entries to database took " + timeSpent + "ms");
        synchronized (this.entries) {
            this.entries.addAll(entries);
        }
    }

    /**
     * The bulk and custom tables share this one database file, so they are created and upgraded
     * together.
     */
    @Override
    protected void createTables(SQLiteDatabase db) {
        CallBlockerTable.createTable(db);
        CallBlockerCustomTable.createTable(db);
    }

    @Override
    protected void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        CallBlockerTable.upgradeTable(db, oldVersion, newVersion);
        CallBlockerCustomTable.upgradeTable(db, oldVersion, newVersion);
    }

    /**
     * Stores the number and added_ts. Returns false when the insert breaks a table constraint, and
     * the cache is then left unchanged; other exceptions propagate.
     */
    boolean addCustomEntry(CallBlockerEntry entry) {
        boolean result = true;
        ContentValues cv = new ContentValues();
        cv.put("number", entry.getNumber());
        cv.put("added_ts", entry.getAddedTs());
        // Loads the cache from the database first. Otherwise, with an empty cache, adding this one
        // entry would make the cache non-empty, and getCustomEntries would never read the rows
        // already stored.
        this.getCustomEntries();
        try {
            this.getDatabase().insertOrThrow("call_blocker_custom_db", null, cv);
            // The cache changes only after the database insert has succeeded.
            synchronized (this.customEntries) {
                this.customEntries.add(entry);
            }
        } catch (SQLiteConstraintException e) {
            result = false;
        }

        return result;
    }

    /**
     * Returns the shared custom list, loading every row of call_blocker_custom_db when the list is
     * empty. Entries loaded here are marked custom, and the list itself is returned, not a copy.
     */
    List<CallBlockerEntry> getCustomEntries() {
        synchronized (this.customEntries) {
            if (this.customEntries.isEmpty()) {
                String[] columns = new String[]{"number", "added_ts"};
                Cursor cursor = getDatabase().query("call_blocker_custom_db", columns, null, null, null, null, null);

                try {
                    if (cursor.moveToFirst()) {
                        // Column indexes are looked up once per query instead of once per row.
                        int iNumber = cursor.getColumnIndex("number");
                        int iAddedTs = cursor.getColumnIndex("added_ts");
                        do {
                            CallBlockerEntry entry = new CallBlockerEntry();
                            entry.setCustom(true);
                            entry.setNumber(cursor.getString(iNumber));
                            entry.setAddedTs(cursor.getLong(iAddedTs));
                            this.customEntries.add(entry);
                        } while (cursor.moveToNext());
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        return this.customEntries;
    }

    /**
     * Deletes every row with the entry's number, then removes the first cached element equal to
     * the entry. A null number skips the database delete but still removes the entry from the
     * cache.
     */
    void removeCustomEntry(CallBlockerEntry entry) {
        String number = entry.getNumber();
        if (number != null)
            this.getDatabase().delete("call_blocker_custom_db", "number = ?", new String[]{number});
        synchronized (this.customEntries) {
            this.customEntries.remove(entry);
        }
    }

    /**
     * Returns a new empty list on each call without touching the database.
     */
    List<CallBlockerEntry> emptyEntries() {
        return new ArrayList<>();
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which the JVM
     * does once and thread-safely on the first getInstance call.
     */
    static class CallBlockerDbHolder {
        @SuppressLint("StaticFieldLeak")
        static final CallBlockerDb INSTANCE = new CallBlockerDb();
    }
}
