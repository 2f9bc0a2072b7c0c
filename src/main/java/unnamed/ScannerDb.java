/*
 * Holds a legacy encrypted scanner database and moves its scan history out of it.
 * migrateLegacyHistory reads each history row, and that row's malware rows, from this database. It
 * writes each such group into a destination database inside its own transaction, then drops the
 * two source tables and sets a preference so the move happens once. Upgrading drops other legacy
 * tables, and no tables are created here. Two plain row holders carry column values between
 * reading and writing, and verbose logs echo each insert as SQL text.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteStatement;

import org.malwarebytes.antimalwarf.common.util.Prefs;

@Deprecated
public final class ScannerDb extends EncryptedDatabaseHelper {
    private ScannerDb() {
        // Database file name and schema version 73, handed to the helper that owns the connection.
        super("scanner_db_encr.db", 73);
    }

    @Deprecated
    public static ScannerDb getInstance() {
        return ScannerDbHolder.INSTANCE;
    }

    @Deprecated
    private static List<HistoryMalwareRow> loadMalwareRows(SQLiteDatabase db, long entryId) {
        Cursor malwareHistoryCursor = db.query("historyMalware", new String[]{"_id", "parentScanId", "path",
                "vendorName", "mlwr_package_name", "mlwr_app_name", "is_app", "category", "rem_action",
                "sms_sender", "sms_link"}, "parentScanId=" + entryId, null, null, null, "path");
        List<HistoryMalwareRow> malwareRowList = new ArrayList<>();

        if (malwareHistoryCursor.moveToFirst()) {
            do {
                HistoryMalwareRow malwareRow = new HistoryMalwareRow();
                malwareRow.id = malwareHistoryCursor.getLong(malwareHistoryCursor.getColumnIndex("_id"));
                malwareRow.parentScanId = malwareHistoryCursor.getLong(malwareHistoryCursor.getColumnIndex("parentScanId"));
                malwareRow.path = malwareHistoryCursor.getString(malwareHistoryCursor.getColumnIndex("path"));
                malwareRow.vendorName = malwareHistoryCursor.getString(malwareHistoryCursor.getColumnIndex("vendorName"));
                malwareRow.packageName = malwareHistoryCursor.getString(malwareHistoryCursor.getColumnIndex("mlwr_package_name"));
                malwareRow.appName = malwareHistoryCursor.getString(malwareHistoryCursor.getColumnIndex("mlwr_app_name"));
                malwareRow.isApp = malwareHistoryCursor.getInt(malwareHistoryCursor.getColumnIndex("is_app"));
                malwareRow.category = malwareHistoryCursor.getString(malwareHistoryCursor.getColumnIndex("category"));
                malwareRow.remAction = malwareHistoryCursor.getString(malwareHistoryCursor.getColumnIndex("rem_action"));
                malwareRow.smsSender = malwareHistoryCursor.getString(malwareHistoryCursor.getColumnIndex("sms_sender"));
                malwareRow.smsLink = malwareHistoryCursor.getString(malwareHistoryCursor.getColumnIndex("sms_link"));
                malwareRowList.add(malwareRow);
            } while (malwareHistoryCursor.moveToNext());
        }

        // The cursor is closed once all rows have been copied into the list.
        malwareHistoryCursor.close();
        return malwareRowList;
    }

    /**
     * Builds SQL-like text for the verbose log only; the text is never executed.
     */
    private static void logHistoryInsert(HistoryRow r) {
        AppLogger.logVerboseMessage(ScannerDb.class, "INSERT INTO history(entry_id,'mlwr_type','mlwr_package_name','mlwr_app_name',"
                + "is_app,mlwrs_found,mlwr_items_removed,'top_category',"
                + "scan_start_time,scan_end_time,scan_time,'scan_state',"
                + "scan_files_total,scan_files_malware,"
                + "scan_apps_total,scan_apps_malware,savedTime) VALUES ("
                + r.entryId + ",'" + r.mlwrType + "'," + r.packageName + "," + r.appName + ","
                + r.isApp + "," + r.mlwrsFound + "," + r.itemsRemoved + ",'" + r.topCategory + "',"
                + r.startTime + "," + r.endTime + "," + r.scanTime + ",'" + r.scanState + "',"
                + r.filesTotal + "," + r.filesMalware + "," + r.appsTotal + "," + r.appsMalware + ","
                + r.savedTime + ")");
    }

    /**
     * The same log-only echo for one malware row, written just before its statement runs.
     */
    private static void logMalwareInsert(HistoryMalwareRow r) {
        AppLogger.logVerboseMessage(ScannerDb.class, "INSERT INTO historyMalware(_id,parentScanId,path,vendorName,"
                + "mlwr_package_name,mlwr_app_name,is_app,category,rem_action,sms_sender,sms_link) VALUES ("
                + r.id + "," + r.parentScanId + "," + r.path + "," + r.vendorName + ","
                + r.packageName + "," + r.appName + "," + r.isApp + ",'" + r.category + "',"
                + "'" + r.remAction + "'," + r.smsSender + "," + r.smsLink + ")");
    }

    /**
     * Inserts one history row and its malware rows in a single transaction. If any statement
     * throws, setTransactionSuccessful is skipped, endTransaction in the finally block rolls back
     * everything, and the exception reaches the caller.
     */
    @Deprecated
    private static void migrateHistoryEntry(SQLiteDatabase destDb, HistoryRow row, List<HistoryMalwareRow> malwareRows) throws Exception {
        try {
            destDb.beginTransaction();
            // Compiled for each history row and closed after its single execute.
            SQLiteStatement historyStmt = destDb.compileStatement("INSERT INTO history("
                    + "entry_id, mlwr_type, mlwr_package_name, mlwr_app_name,"
                    + " is_app, mlwrs_found, mlwr_items_removed, top_category,"
                    + " scan_start_time, scan_end_time, scan_time, scan_state,"
                    + " scan_files_total, scan_files_malware, scan_apps_total, scan_apps_malware, savedTime"
                    + ") VALUES ("
                    + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

            // Bind positions follow the column list in the statement above, not the order in which
            // loadHistoryRows reads columns. For example, savedTime is read ninth but bound 17th.
            historyStmt.bindLong(1, row.entryId);
            historyStmt.bindString(2, row.mlwrType);
            // Nullable text columns go through bindNullableString, while mlwrType, topCategory and
            // scanState are bound with bindString and are expected to be non-null.
            bindNullableString(historyStmt, 3, row.packageName);
            bindNullableString(historyStmt, 4, row.appName);
            historyStmt.bindLong(5, row.isApp);
            historyStmt.bindLong(6, row.mlwrsFound);
            historyStmt.bindLong(7, row.itemsRemoved);
            historyStmt.bindString(8, row.topCategory);
            historyStmt.bindLong(9, row.startTime);
            historyStmt.bindLong(10, row.endTime);
            historyStmt.bindLong(11, row.scanTime);
            historyStmt.bindString(12, row.scanState);
            historyStmt.bindLong(13, row.filesTotal);
            historyStmt.bindLong(14, row.filesMalware);
            historyStmt.bindLong(15, row.appsTotal);
            historyStmt.bindLong(16, row.appsMalware);
            historyStmt.bindLong(17, row.savedTime);
            logHistoryInsert(row);

            historyStmt.execute();
            historyStmt.close();

            // A null list skips the malware inserts. The only caller passes the result of
            // loadMalwareRows, which is never null.
            if (malwareRows != null) {
                SQLiteStatement malwareStmt = destDb.compileStatement("INSERT INTO historyMalware("
                        + "_id, parentScanId, path, vendorName, mlwr_package_name, "
                        + "mlwr_app_name, is_app, category, rem_action, sms_sender, sms_link"
                        + ") VALUES ("
                        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

                for (HistoryMalwareRow malwareRow : malwareRows) {
                    // The source _id and parentScanId are copied unchanged, so in destDb the
                    // malware rows stay linked to their history entry_id.
                    malwareStmt.bindLong(1, malwareRow.id);
                    malwareStmt.bindLong(2, malwareRow.parentScanId);
                    bindNullableString(malwareStmt, 3, malwareRow.path);
                    bindNullableString(malwareStmt, 4, malwareRow.vendorName);
                    bindNullableString(malwareStmt, 5, malwareRow.packageName);
                    bindNullableString(malwareStmt, 6, malwareRow.appName);
                    malwareStmt.bindLong(7, malwareRow.isApp);
                    malwareStmt.bindString(8, malwareRow.category);
                    malwareStmt.bindString(9, malwareRow.remAction);
                    bindNullableString(malwareStmt, 10, malwareRow.smsSender);
                    bindNullableString(malwareStmt, 11, malwareRow.smsLink);

                    logMalwareInsert(malwareRow);
                    malwareStmt.execute();
                    // Clears the bindings so each row starts with no leftover values.
                    malwareStmt.clearBindings();
                }
                malwareStmt.close();
            }

            destDb.setTransactionSuccessful();
        } finally {
            destDb.endTransaction();
        }
    }

    /**
     * Binds SQL NULL for a null value and the string otherwise.
     */
    private static void bindNullableString(SQLiteStatement statement, int index, String value) {
        if (value == null)
            statement.bindNull(index);
        else
            statement.bindString(index, value);
    }

    /**
     * True when sqlite_master lists any object whose tbl_name equals tableName, which is passed as
     * a bound argument. A null cursor counts as absent.
     */
    private static boolean tableExists(SQLiteDatabase db, String tableName) {
        boolean tableExists = false;
        String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
        Cursor cursor = db.rawQuery(query, new String[]{tableName});

        if (cursor != null) {
            int tableCount = cursor.getCount();
            if (tableCount > 0)
                tableExists = true;
            cursor.close();

        }
        return tableExists;
    }

    /**
     * The preference is set after a completed move and also when the history table is missing, so
     * once this finishes without an exception, later calls skip the work.
     */
    public static void migrateLegacyHistory(SQLiteDatabase destDb) {
        try {
            boolean completedHistory = Prefs.isEnabled("legacy_separation_completed_history");
            AppLogger.logInfoDebug(ScannerDb.class, "Checking History Database. Migrated = " + completedHistory);
            if (!completedHistory && tableExists(ScannerDb.getInstance().getDatabase(), "history")) {
                List<HistoryRow> rows = loadHistoryRows(ScannerDb.getInstance().getDatabase());
                AppLogger.logInfoDebug(ScannerDb.class, "Migrating " + rows.size() + " history records");
                for (HistoryRow historyRow : rows) {
                    // A row whose insert throws SQLiteException is logged and skipped, and the
                    // loop goes on. The source tables are dropped after the loop either way.
                    try {
                        migrateHistoryEntry(destDb, historyRow, loadMalwareRows(ScannerDb.getInstance().getDatabase(),
                                historyRow.entryId));
                    } catch (SQLiteException e) {
                        AppLogger.logException(ScannerDb.class, e);
                    }
                }
                // Both source tables are dropped only after the loop, so every source row stays
                // readable while the copies are made.
                ScannerDb.getInstance().getDatabase().execSQL("DROP TABLE IF EXISTS history");
                ScannerDb.getInstance().getDatabase().execSQL("DROP TABLE IF EXISTS historyMalware");
                AppLogger.logInfoDebug(ScannerDb.class, "Finished History Migration");
            }
            Prefs.putValue("legacy_separation_completed_history", true);
        } catch (Exception e) {
            AppLogger.logErrorWithCause(ScannerDb.class, "Blocked ExceptionInInitializerError with catch - Trace this", e);
        }
    }

    @Deprecated
    private static List<HistoryRow> loadHistoryRows(SQLiteDatabase db) {
        Cursor historyCursor = db.query("history", new String[]{"entry_id", "mlwr_type",
                        "mlwr_package_name", "mlwr_app_name", "is_app", "mlwrs_found", "mlwr_items_removed",
                        "top_category", "savedTime", "scan_start_time", "scan_end_time", "scan_time", "scan_state",
                        "scan_files_total", "scan_files_malware", "scan_apps_total", "scan_apps_malware"},
                "entry_id >= 0", null, null, null, "scan_end_time DESC"
        );
        List<HistoryRow> historyRows = new ArrayList<>();

        if (historyCursor.moveToFirst()) {
            do {
                HistoryRow historyRow = new HistoryRow();
                historyRow.entryId = historyCursor.getLong(historyCursor.getColumnIndex("entry_id"));
                historyRow.mlwrType = historyCursor.getString(historyCursor.getColumnIndex("mlwr_type"));
                historyRow.packageName = historyCursor.getString(historyCursor.getColumnIndex("mlwr_package_name"));
                historyRow.appName = historyCursor.getString(historyCursor.getColumnIndex("mlwr_app_name"));
                historyRow.isApp = historyCursor.getInt(historyCursor.getColumnIndex("is_app"));
                historyRow.mlwrsFound = historyCursor.getInt(historyCursor.getColumnIndex("mlwrs_found"));
                historyRow.itemsRemoved = historyCursor.getInt(historyCursor.getColumnIndex("mlwr_items_removed"));
                historyRow.topCategory = historyCursor.getString(historyCursor.getColumnIndex("top_category"));
                historyRow.savedTime = historyCursor.getLong(historyCursor.getColumnIndex("savedTime"));
                historyRow.startTime = historyCursor.getLong(historyCursor.getColumnIndex("scan_start_time"));
                historyRow.endTime = historyCursor.getLong(historyCursor.getColumnIndex("scan_end_time"));
                historyRow.scanTime = historyCursor.getInt(historyCursor.getColumnIndex("scan_time"));
                historyRow.scanState = historyCursor.getString(historyCursor.getColumnIndex("scan_state"));
                historyRow.filesTotal = historyCursor.getInt(historyCursor.getColumnIndex("scan_files_total"));
                historyRow.filesMalware = historyCursor.getInt(historyCursor.getColumnIndex("scan_files_malware"));
                historyRow.appsTotal = historyCursor.getInt(historyCursor.getColumnIndex("scan_apps_total"));
                historyRow.appsMalware = historyCursor.getInt(historyCursor.getColumnIndex("scan_apps_malware"));
                historyRows.add(historyRow);
            } while (historyCursor.moveToNext());
        }
        historyCursor.close();
        return historyRows;
    }

    /**
     * Creates nothing on a fresh database.
     */
    @Override
    protected void createTables(SQLiteDatabase db) {
    }

    /**
     * Drops seven legacy tables on upgrade. history and historyMalware are left for
     * migrateLegacyHistory, which copies them before dropping them.
     */
    @Override
    protected void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        // drop the legacy tables from this database
        db.execSQL("DROP TABLE IF EXISTS table_scancache");
        db.execSQL("DROP TABLE IF EXISTS call_blocker_db");
        db.execSQL("DROP TABLE IF EXISTS table_malwares");
        db.execSQL("DROP TABLE IF EXISTS permission_groups");
        db.execSQL("DROP TABLE IF EXISTS permission_apps");
        db.execSQL("DROP TABLE IF EXISTS " + "phishing");
        db.execSQL("DROP TABLE IF EXISTS " + "whitelist");
    }

    /**
     * Same holder idiom as CallBlockerDb: the instance is built on the first getInstance call.
     */
    @Deprecated
    static class ScannerDbHolder {
        @SuppressLint("StaticFieldLeak")
        static final ScannerDb INSTANCE = new ScannerDb();
    }

    /**
     * One historyMalware row whose fields match its columns; isApp holds the integer column value.
     * The constructor is private, but ScannerDb, as the enclosing class, can still create
     * instances.
     */
    static class HistoryMalwareRow {
        long id;
        long parentScanId;
        String path;
        String vendorName;
        String packageName;
        String appName;
        int isApp;
        String category;
        String remAction;
        String smsSender;
        String smsLink;

        private HistoryMalwareRow() {
        }
    }

    /**
     * One history row with the columns loadHistoryRows reads; the times are long values and
     * scanTime is an int.
     */
    static class HistoryRow {
        long entryId;
        String mlwrType;
        String packageName;
        String appName;
        int isApp;
        int mlwrsFound;
        int itemsRemoved;
        String topCategory;
        long savedTime;
        long startTime;
        long endTime;
        int scanTime;
        String scanState;
        int filesTotal;
        int filesMalware;
        int appsTotal;
        int appsMalware;

        private HistoryRow() {
        }
    }
}
