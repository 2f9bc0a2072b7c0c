/*
 * Exercises EncryptedDatabaseHelper's lifecycle with a subclass that records its hook calls. The
 * tables are created on the first getDatabase, reopened at the same version without any hook, and
 * rebuilt when the version rises. It also checks that PreferencesDatabase overwrites a key's value
 * and returns null for an unset key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptedDatabaseHelperTest {

    /**
     * Records the create and upgrade calls; the table's number column is unique.
     */
    static final class NumbersDb extends EncryptedDatabaseHelper {
        /**
         * Hook calls in order, for example ["create"] after a first open.
         */
        final List<String> calls = new ArrayList<>();

        NumbersDb(int version) {
            super("numbers_test.db", version);
        }

        @Override
        protected void createTables(SQLiteDatabase db) {
            calls.add("create");
            db.execSQL("CREATE TABLE numbers(_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT UNIQUE)");
        }

        @Override
        protected void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
            calls.add("upgrade " + oldVersion + " to " + newVersion);
            // Dropping before recreating means an upgrade discards all rows; the version 2 check
            // expects a count of 0 because of it.
            db.execSQL("DROP TABLE IF EXISTS numbers");
            createTables(db);
        }
    }

    private static long count(SQLiteDatabase db) {
        return db.compileStatement("SELECT COUNT(*) FROM numbers").simpleQueryForLong();
    }

    @Test
    public void theFirstOpenCreatesTheTablesAndAHigherVersionUpgradesThem() {
        NumbersDb first = new NumbersDb(1);
        // Construction alone does not open the file; createTables runs only on the first
        // getDatabase.
        assertTrue(first.calls.isEmpty());
        ContentValues values = new ContentValues();
        values.put("number", "555");
        first.getDatabase().insertOrThrow("numbers", null, values);
        assertEquals(1, count(first.getDatabase()));
        assertEquals(1, first.calls.size());
        assertEquals("create", first.calls.get(0));
        first.close();

        // Same name and version 1: the row persists (count 1) and neither hook runs.
        NumbersDb same = new NumbersDb(1);
        assertEquals(1, count(same.getDatabase()));
        assertTrue(same.calls.isEmpty());
        same.close();

        // Version 2 over a version 1 file runs upgradeTables(1, 2). The table is rebuilt empty,
        // and calls holds "upgrade 1 to 2" then "create" from the nested call.
        NumbersDb second = new NumbersDb(2);
        assertEquals(0, count(second.getDatabase()));
        assertEquals("upgrade 1 to 2", second.calls.get(0));
        second.close();
    }

    @Test
    public void thePreferencesDatabaseKeepsOneValuePerKey() {
        PreferencesDatabase prefs = PreferencesDatabase.getInstance();
        // The second set replaces 3 with 4 instead of adding another value for "price".
        prefs.setPreference("price", Integer.valueOf(3));
        prefs.setPreference("price", Integer.valueOf(4));
        assertEquals(Integer.valueOf(4), prefs.getPreference("price", Integer.class));
        assertEquals(null, prefs.getPreference("absent", Integer.class));
    }
}
