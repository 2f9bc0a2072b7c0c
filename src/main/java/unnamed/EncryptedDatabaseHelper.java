package unnamed;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import org.malwarebytes.antimalwarf.common.HydraApp;

/**
 * Base of the app's SQLCipher databases. Each subclass names its file and schema version and
 * builds its tables in createTables (first open) and upgradeTables (a higher version). The file
 * is opened on the first getDatabase call, not on construction.
 */
public abstract class EncryptedDatabaseHelper extends SQLiteOpenHelper {

    protected EncryptedDatabaseHelper(String name, int version) {
        super(HydraApp.getAppContext(), name, null, version);
        SQLiteDatabase.loadLibs(HydraApp.getAppContext());
    }

    protected abstract void createTables(SQLiteDatabase db);

    protected abstract void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * Opens the database on first use; later calls return the same open database. No key is
     * passed: the key material is not part of this code.
     */
    public synchronized SQLiteDatabase getDatabase() {
        return getWritableDatabase("");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AppLogger.logDebug(this, "onCreate", "Creating tables");
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppLogger.logDebug(this, "onUpgrade", "Upgrading from version " + oldVersion + " to " + newVersion);
        upgradeTables(db, oldVersion, newVersion);
    }
}
