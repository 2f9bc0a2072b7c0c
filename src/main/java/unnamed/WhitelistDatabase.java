package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareCategory;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.WhitelistEntry;

/**
 * The detections the user chose to keep. An entry matches a later scan by its path and the MD5
 * of the file at that path when it was whitelisted, so a changed file is scanned again.
 */
public final class WhitelistDatabase extends EncryptedDatabaseHelper {
    private static final String TABLE = "whitelist";
    private static final String[] COLUMNS = {"_id", "path", "package_name", "app_name", "vendor", "category", "is_app", "md5"};

    private WhitelistDatabase() {
        super("whitelist_db_encr.db", 1);
    }

    public static WhitelistDatabase getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    protected void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "path TEXT, "
                + "package_name TEXT, "
                + "app_name TEXT, "
                + "vendor TEXT, "
                + "category TEXT, "
                + "is_app INTEGER, "
                + "md5 TEXT)");
    }

    @Override
    protected void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        createTables(db);
    }

    /**
     * Stores the entry; the MD5 is taken from its comment. An entry for the same path replaces the
     * old one.
     */
    public void addEntry(WhitelistEntry entry) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE, "path = ?", new String[]{entry.getPath()});
            ContentValues cv = new ContentValues();
            cv.put("path", entry.getPath());
            cv.put("package_name", entry.getPackageName());
            cv.put("app_name", entry.getAppName());
            cv.put("vendor", entry.getMalwareVendor());
            cv.put("category", entry.getCategory() != null ? entry.getCategory().name() : MalwareCategory.NONE.name());
            cv.put("is_app", entry.isApp() ? 1 : 0);
            cv.put("md5", entry.getComment());
            entry.setId(db.insertOrThrow(TABLE, null, cv));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteEntry(WhitelistEntry entry) {
        getDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(entry.getId())});
    }

    /**
     * True when an entry has the path and the MD5 (compared without case).
     */
    public boolean isEntryWhitelisted(String md5, String path) {
        if (md5 == null || path == null) {
            return false;
        }
        Cursor c = getDatabase().query(TABLE, new String[]{"_id"}, "path = ? AND md5 = ? COLLATE NOCASE",
                new String[]{path, md5}, null, null, null);
        try {
            return c.getCount() > 0;
        } finally {
            c.close();
        }
    }

    public long countByCategory(MalwareCategory category) {
        Cursor c = getDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE + " WHERE category = ?", new String[]{category.name()});
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    /**
     * Drops the entries of the app's apk, for instance when the app is gone or was updated.
     */
    public void removeIfWhitelisted(ApplicationInfo applicationInfo) {
        getDatabase().delete(TABLE, "path = ?", new String[]{applicationInfo.sourceDir});
    }

    /**
     * Drops the entries of the app's apk, so the next scan looks at it again.
     */
    public void removeScannedApp(ScannableAppInfo app) {
        getDatabase().delete(TABLE, "path = ?", new String[]{app.getAppPath()});
    }

    /**
     * Every entry, newest first.
     */
    public List<WhitelistEntry> getAllEntries() {
        Cursor c = getDatabase().query(TABLE, COLUMNS, null, null, null, null, "_id DESC");
        List<WhitelistEntry> entries = new ArrayList<>(c.getCount());
        try {
            while (c.moveToNext()) {
                WhitelistEntry entry = new WhitelistEntry();
                entry.setId(c.getLong(0));
                entry.setPath(c.getString(1));
                entry.setPackageName(c.getString(2));
                entry.setAppName(c.getString(3));
                entry.setMalwareVendor(c.getString(4));
                MalwareCategory category = MalwareCategory.fromName(c.getString(5));
                entry.setCategory(category != null ? category : MalwareCategory.NONE);
                entry.setApp(c.getInt(6) == 1);
                entry.setComment(c.getString(7));
                entries.add(entry);
            }
        } finally {
            c.close();
        }
        return entries;
    }

    static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        static final WhitelistDatabase INSTANCE = new WhitelistDatabase();
    }
}
