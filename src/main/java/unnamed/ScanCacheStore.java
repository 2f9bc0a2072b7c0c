package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.sqlcipher.database.SQLiteConstraintException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/**
 * The base interface for a scan cache data store.
 */
public interface ScanCacheStore
{

    /**
     * This method is used to clear all entries from ScanCache Table.
     */
    void clear();

    /**
     * This method is used to clear all entries for a specific package.
     *
     * @param appPackage String that is the name of the package.
     */
    void clearPackage(String appPackage);

    /**
     * This method is used to add an entry to the scan cache.
     *
     * @param entry An entry containing the name of the package and the version.
     * @return True if the entry was successfully added, false otherwise.
     */
    boolean addEntry(final SortableEntry entry);

    /**
     * @return Returns a Set of SortableEntry that are the packages that have been added to the scan cache.
     */
    Set<SortableEntry> getEntries();

    /**
     * This class is used to create a Scan Cache table and add/remove/modify/query values in it.
     */
    class ScanCacheDatabase extends EncryptedDatabaseHelper implements ScanCacheStore
    {
        /**
         * Private, so getInstance is the only way to obtain the helper.
         */
        private ScanCacheDatabase()
        {
            super("cache_db_encr.db", 1);
        }

        public static ScanCacheDatabase getInstance()
        {
            // The holder class is initialized on first use, so the helper is built lazily, exactly
            // once, and with class-init thread safety.
            return ScanCacheDatabase.InstanceHolder.INSTANCE;
        }

        @Override
        public void clear()
        {
            SQLiteDatabase db = getDatabase();
            // Both deletes run in one transaction. Removing the table's SQLITE_SEQUENCE row
            // restarts its AUTOINCREMENT ids.
            db.beginTransaction();
            db.delete("table_scancache", null, null);
            db.delete("SQLITE_SEQUENCE", "NAME = ?", new String[]{"table_scancache"});
            db.setTransactionSuccessful();
            db.endTransaction();
        }


        @Override
        public void clearPackage(final String appPackage)
        {
            // Removes the rows for every version of the package, then refreshes the signature
            // cache's observed items.
            getDatabase().delete("table_scancache", "package=?", new String[]{appPackage});
            SignatureCacheManager.getInstance().refreshObservedItems();
        }

        @Override
        protected void createTables(SQLiteDatabase db)
        {
            ScanCacheTable.createTable(db);
        }

        @Override
        protected void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            ScanCacheTable.upgradeTable(db, oldVersion, newVersion);
        }

        @Override
        public boolean addEntry(final SortableEntry entryToBeAdded)
        {
            ContentValues cv = new ContentValues();
            // The columns are crossed: getValue goes into "package" and getName into "version".
            // getEntries reads them back the same way.
            cv.put("package", entryToBeAdded.getValue());
            cv.put("version", entryToBeAdded.getName());
            boolean result = true;

            try
            {
                // A constraint violation is logged as an existing item and returns false instead
                // of propagating.
                getDatabase().insertOrThrow("table_scancache", null, cv);
            }
            catch (SQLiteConstraintException e)
            {
                result = false;
                AppLogger.logDebug(this, "addScanCacheEntry", "Cache item already exists");
            }

            return result;
        }

        @Override
        public Set<SortableEntry> getEntries()
        {
            Cursor c = null;

            try
            {
                // Counted first so that an empty table returns an immutable empty set without a
                // query, and so the result set is sized to fit.
                int count = countEntries();

                if (count == 0)
                {
                    return Collections.emptySet();
                }
                
                String[] columns = {"version", "package"};
                c = getDatabase().query("table_scancache", columns, null, null, null, null, null);

                Set<SortableEntry> entryResult = new HashSet<>(count);

                if (c.moveToFirst())
                {
                    do
                    {
                        SortableEntry cachedApp = new SortableEntry();
                        cachedApp.setName(c.getString(c.getColumnIndex("version")));
                        cachedApp.setValue(c.getString(c.getColumnIndex("package")));
                        entryResult.add(cachedApp);
                    }
                    while (c.moveToNext());
                }

                return entryResult;
            }
            finally
            {
                // Closed on every path. On the early empty return, c is still null.
                if (c != null && !c.isClosed())
                {
                    c.close();
                }
            }
        }

        public int countEntries()
        {
            SQLiteStatement statement = getDatabase().compileStatement("SELECT COUNT(*) FROM table_scancache;");
            long count = statement.simpleQueryForLong();
            statement.close();

            // Narrowed to int, so a count above Integer.MAX_VALUE would wrap.
            return (int) count;
        }

        static class InstanceHolder
        {

            @SuppressLint("StaticFieldLeak")
            // singleton instance of the database helper
            static final ScanCacheDatabase INSTANCE = new ScanCacheDatabase();
        }
    }
}
