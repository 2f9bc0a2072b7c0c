/*
 * A static facade in which each method forwards to one of several singleton stores: signatures,
 * scan cache, history, whitelist, permissions, phishing, preferences and call blocking. Callers
 * therefore need not know which store holds what. Most methods are a single call. A few combine
 * steps, such as hashing a path before a whitelist lookup, saving history before sending
 * telemetry, or chaining compression with encryption. initAll can be called early to build every
 * store up front, and getScanEngine uses a preference to choose between two signature providers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.malwarebytes.antimalwarf.appmanager.common.model.object.ApplicationManagerApp;
import org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.object.PermissionGroup;
import org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.raw.PermissionGroupData;
import org.malwarebytes.antimalwarf.appmanager.yourapps.model.object.ScannableAppInfo;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.statistics.nebula.client.TelemetryClient;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.database.legacy.HistoryDatabaseHelper;
import org.malwarebytes.antimalwarf.security.scanner.model.object.history.HistoryEntry;
import org.malwarebytes.antimalwarf.security.scanner.model.object.history.HistoryMalwareEntry;
import org.malwarebytes.antimalwarf.security.scanner.model.object.history.MalwareRemediationAction;
import org.malwarebytes.antimalwarf.security.scanner.model.object.history.ScanStats;
import org.malwarebytes.antimalwarf.security.scanner.model.object.phishing.PhishingEntry;
import org.malwarebytes.antimalwarf.security.scanner.model.object.phishing.PhishingScanResult;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareCategory;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareSignatureType;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScanType;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.WhitelistEntry;

public final class ScannerApi {
    /**
     * No instances; every member is static.
     */
    private ScannerApi() {
    }

    public static int countBySignatureType(MalwareSignatureType type) {
        return SignatureStoreAccess.getSignatureStore().countByType(type);
    }

    public static long getCategoryTotal(MalwareCategory category) {
        return WhitelistDatabase.getInstance().countByCategory(category);
    }

    /**
     * Returns the long that HistoryDatabaseHelper.addResponseEntry yields for this scan type and
     * response.
     */
    public static long getScanTotal(ScanType scanType, ScannerResponse response) {
        return HistoryDatabaseHelper.getInstance().addResponseEntry(scanType, response);
    }

    public static <T> T getCachedObject(String preferenceName, Class<T> type) {
        // Reads hold the ScannerApi class monitor, so concurrent calls to this method run one at a
        // time.
        synchronized (ScannerApi.class) {
            return PreferencesDatabase.getInstance().getPreference(preferenceName, type);
        }
    }

    public static List<HistoryMalwareEntry> getMalwareEntries(long entryId) {
        return HistoryDatabaseHelper.getInstance().getMalwareEntries(entryId);
    }

    public static List<CallBlockerEntry> loadCallBlockerEntries(Context context) {
        return CallBlockerDb.getInstance().loadEntries(context);
    }

    /**
     * Calls each getInstance so every store is constructed now rather than on first use; the
     * returned objects are discarded.
     */
    public static void initAll() {
        ScannerAccess.getScanner();
        CallBlockerDb.getInstance();
        ScannerDb.getInstance();
        HistoryDatabaseHelper.getInstance();
        SignatureStoreAccess.getSignatureStore();
        PermissionDatabase.getInstance();
        PhishingDatabase.getInstance();
        PreferencesDatabase.getInstance();
        WhitelistDatabase.getInstance();
    }

    public static void updateEntryState(long entryId, int state) {
        HistoryDatabaseHelper.getInstance().setItemsRemoved(entryId, state);
    }

    public static void applyRemediation(long entryId, List<ScannerResponse> responseList, MalwareRemediationAction action) {
        HistoryDatabaseHelper.getInstance().updateRemediationAction(entryId, responseList, action);
    }

    public static void applySingleRemediation(long entryId, ScannerResponse response, MalwareRemediationAction action) {
        // Wraps the single response in an immutable one-element list so it can reuse the batch
        // update.
        HistoryDatabaseHelper.getInstance().updateRemediationAction(entryId, Collections.singletonList(response), action);
    }

    public static void recordApp(ApplicationInfo applicationInfo) {
        WhitelistDatabase.getInstance().removeIfWhitelisted(applicationInfo);
    }

    public static void removeCallBlockerEntry(CallBlockerEntry entry) {
        CallBlockerDb.getInstance().removeCustomEntry(entry);
    }

    public static void deleteSignature(String signatureId) {
        ScannerAccess.getScanner().clearPackage(signatureId);
    }

    public static void putCachedObject(String preferenceName, Object preferenceValue) {
        PreferencesDatabase.getInstance().setPreference(preferenceName, preferenceValue);
    }

    public static void saveAppPermissions(HashMap<PermissionGroupData, PermissionGroup> permissionMap) {
        PermissionDatabase.getInstance().savePermissionGroups(permissionMap);
    }

    public static void saveSignatures(List<MalwareSignature> signatureList) {
        SignatureStoreAccess.getSignatureStore().insertAll(signatureList);
    }

    public static void savePhishingEntries(Set<PhishingEntry> entries) {
        PhishingDatabase.getInstance().addPhishingEntries(entries);
    }

    public static void scanPermissionApps(PermissionGroupData permissionGroup, ItemsCallback<ApplicationManagerApp> callback) {
        PermissionDatabase.getInstance().loadAppsAsync(permissionGroup, callback);
    }

    public static void saveHistoryEntry(HistoryEntry entry) {
        HistoryDatabaseHelper.getInstance().saveEntry(entry);
    }

    public static void recordPhishingScan(PhishingScanResult scanResult) {
        // Uses the overload that takes no ScanType, with a fresh empty ScanStats.
        // saveSafeBrowserScan and saveSharedTextScan pass an explicit type.
        HistoryDatabaseHelper.getInstance().addPhishingEntry(scanResult, new ScanStats());
    }

    public static void saveScanHistory(ScanType scanType, long count, ScanStats scanStats, List<ScannerResponse> responseList) {
        // The history entry is saved first and the same responses are then sent as threat
        // telemetry with the app context. If saving throws, nothing is sent.
        HistoryDatabaseHelper.getInstance().addEntry(scanType, count, scanStats, responseList);
        TelemetryClient.sendThreats(HydraApp.getAppContext(), responseList);
    }

    public static void whitelistResponse(ScannerResponse response) {
        // The path hash is the whitelist key; when it is null, nothing is added. Otherwise the
        // entry built from the response carries the hash in its comment field.
        String md5 = SignatureHelper.pathMd5(response.getPath());
        if (md5 != null) {
            WhitelistEntry entry = WhitelistEntry.fromResponse(response);
            entry.setComment(md5);
            WhitelistDatabase.getInstance().addEntry(entry);
        }
    }

    public static void addWhitelistEntry(WhitelistEntry entry) {
        WhitelistDatabase.getInstance().addEntry(entry);
    }

    public static void loadSignatureBytes(byte[] bytes) {
        SignatureStoreAccess.getSignatureStore().insertBytes(bytes);
    }

    public static boolean addScanItem(SortableEntry entry) {
        return ScannerAccess.getScanner().addEntry(entry);
    }

    public static boolean isFileWhitelisted(File file) {
        // Looks up by the file's content hash, with the absolute path passed in the packageName
        // slot.
        return isWhitelisted(SignatureHelper.fileMd5(file), file.getAbsolutePath());
    }

    public static boolean isWhitelisted(String md5, String packageName) {
        return WhitelistDatabase.getInstance().isEntryWhitelisted(md5, packageName);
    }

    public static boolean isAppWhitelisted(ScannableAppInfo packageName) {
        // Uses the hash of the app path and the path itself as the two lookup keys.
        return isWhitelisted(SignatureHelper.pathMd5(packageName.getAppPath()), packageName.getAppPath());
    }

    public static byte[] decryptData(byte[] data, String key) {
        // Decrypts with a key derived from the string, then gzip-decompresses. encryptData applies
        // the same two steps in reverse order, so for the same key string its output can be fed
        // back in here.
        return CompressionUtils.gzipDecompress(EncryptionUtils.decryptRc4Bytes(data, CryptoUtils.keyFromString(key)));
    }

    public static long getHistoryCount(ScanType scanType, ScannerResponse response) {
        return HistoryDatabaseHelper.getInstance().addScanEntry(scanType, response);
    }

    public static List<PermissionGroup> getPermissionGroups() {
        return PermissionDatabase.getInstance().getPermissionGroups();
    }

    public static void scanApp(ScannableAppInfo app) {
        WhitelistDatabase.getInstance().removeScannedApp(app);
    }

    public static void saveSafeBrowserScan(PhishingScanResult scanResult) {
        HistoryDatabaseHelper.getInstance().addPhishingEntry(scanResult, new ScanStats(), ScanType.SAFE_BROWSER);
    }

    public static boolean addCallBlockerEntry(CallBlockerEntry entry) {
        return CallBlockerDb.getInstance().addCustomEntry(entry);
    }

    public static byte[] encryptData(byte[] data, String key) {
        // Compresses before encrypting, the reverse of decryptData.
        return EncryptionUtils.encryptRc4Bytes(CompressionUtils.gzipCompress(data), CryptoUtils.keyFromString(key));
    }

    public static void resetPermissionGroups() {
        PermissionDatabase.getInstance().clearAll();
    }

    public static void saveSharedTextScan(PhishingScanResult scanResult) {
        HistoryDatabaseHelper.getInstance().addPhishingEntry(scanResult, new ScanStats(), ScanType.SHARED_TEXT);
    }

    public static List<CallBlockerEntry> getCustomCallBlockerEntries() {
        return CallBlockerDb.getInstance().getCustomEntries();
    }

    public static List<CallBlockerEntry> getCallBlockerEntries() {
        // Returns a new empty list, not the stored numbers; loadCallBlockerEntries and
        // getCustomCallBlockerEntries return those.
        return CallBlockerDb.getInstance().emptyEntries();
    }

    public static void clearSignatures() {
        ScannerAccess.getScanner().clear();
    }

    public static void clearMalwareSignatures() {
        SignatureStoreAccess.getSignatureStore().clear();
    }

    public static List<PhishingEntry> getPhishingEntries() {
        return PhishingDatabase.getInstance().getPhishingEntries();
    }

    public static int getPhishingCount() {
        // Narrows the long count to int, so a count above Integer.MAX_VALUE would wrap.
        return (int) PhishingDatabase.getInstance().countEntries();
    }

    public static int getSignatureCount() {
        return SignatureStoreAccess.getSignatureStore().size();
    }

    public static List<WhitelistEntry> getWhitelistEntries() {
        return WhitelistDatabase.getInstance().getAllEntries();
    }

    public static HistoryEntry getLatestHistory() {
        return HistoryDatabaseHelper.getInstance().getLatestScan();
    }

    public static List<HistoryEntry> getHistoryEntries() {
        return HistoryDatabaseHelper.getInstance().getAllEntries();
    }

    public static Set<SortableEntry> getScanItems() {
        return ScannerAccess.getScanner().getEntries();
    }

    public static void clearPhishingCache() {
        PhishingDatabase.getInstance().clearMalwareDatabase();
    }

    public static ScanCacheStore getScannerInstance() {
        // Returns the same object as ScannerAccess.getScanner().
        return ScannerAccess.getScanner();
    }

    public static SignatureStore getSignatureStore() {
        return SignatureStoreAccess.getSignatureStore();
    }

    public static SignatureProvider getScanEngine() {
        // Builds a new provider on each call. With the keep-warm preference on, it wraps
        // SignatureCacheManager's shared instance; otherwise it wraps the SignatureStore from
        // getSignatureStore.
        if (Prefs.isKeepCacheWarm())
            return new CachedMalwareEntriesProvider(SignatureCacheManager.getInstance());
        else
            return new StoreSignatureProvider(getSignatureStore());
    }
}
