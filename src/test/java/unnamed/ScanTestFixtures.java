package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.database.legacy.HistoryDatabaseHelper;
import org.malwarebytes.antimalwarf.database.legacy.TestUtils;
import org.malwarebytes.antimalwarf.security.scanner.model.object.history.HistoryEntry;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.WhitelistEntry;
import org.robolectric.RuntimeEnvironment;

/**
 * Builds what the scanner tests scan: a small signature database of their own (through the
 * store's own text format and write path), apk files and installed test apps, files on the
 * storage Robolectric gives, and a fresh state of the scanner's stores.
 */
public final class ScanTestFixtures {

    private ScanTestFixtures() {
    }

    /**
     * Empties the prefs (the intro counts as done), the signature store, the scan cache, the
     * whitelist, the history, the kept responses and the published scan state, which all outlive
     * a test.
     */
    public static void reset() {
        TestUtils.clearPrefs();
        Prefs.put(HydraApp.PREF_KEY_FIRST_BOOT, true);
        ScannerApi.clearMalwareSignatures();
        ScannerApi.clearSignatures();
        for (WhitelistEntry entry : ScannerApi.getWhitelistEntries()) {
            WhitelistDatabase.getInstance().deleteEntry(entry);
        }
        for (HistoryEntry entry : ScannerApi.getHistoryEntries()) {
            HistoryDatabaseHelper.getInstance().discardEntry(entry);
        }
        ScannerResponseHolder.getInstance().clearResponses();
        ScanStateHolder.getInstance().setState(new ScanStateHolder.ScanState());
        SignatureCacheManager.getInstance().markStale();
    }

    /**
     * Replaces the signature store with these lines of the signature database text.
     */
    public static void loadSignatures(String... lines) {
        ScannerApi.loadSignatureBytes(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The upper-case MD5 hex the hash signatures are keyed by.
     */
    public static String md5(byte[] bytes) {
        return SignatureHelper.bytesMd5(bytes).toUpperCase(Locale.ENGLISH);
    }

    public static String md5(File file) {
        return SignatureHelper.fileMd5(file).toUpperCase(Locale.ENGLISH);
    }

    /**
     * A zip with an AndroidManifest.xml, a classes.dex of the given bytes and the extra entries
     * (name, then content, in pairs).
     */
    public static File writeApk(File file, byte[] dex, String... extra) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("AndroidManifest.xml", new byte[]{3, 0, 8, 0});
        entries.put("classes.dex", dex);
        for (int i = 0; i + 1 < extra.length; i += 2) {
            entries.put(extra[i], extra[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                zip.write(entry.getValue());
                zip.closeEntry();
            }
        }
        return file;
    }

    public static File writeFile(File file, String content) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /**
     * A file on the primary storage, the first root the scan walks.
     */
    public static File storageFile(String name) {
        return new File(Environment.getExternalStorageDirectory(), name);
    }

    /**
     * A dex of plain text, so dex byte and dex string signatures can be aimed at it.
     */
    public static byte[] dex(String text) {
        return ("dex\n035\0" + text).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Installs a user app whose apk is the given file, signed with the certificate bytes and
     * holding the activities.
     */
    public static PackageInfo installApp(String packageName, File apk, byte[] certificate, String... activities) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.lastUpdateTime = System.currentTimeMillis();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        info.applicationInfo.name = packageName;
        info.signatures = new Signature[]{new Signature(certificate)};
        info.activities = new ActivityInfo[activities.length];
        for (int i = 0; i < activities.length; i++) {
            info.activities[i] = new ActivityInfo();
            info.activities[i].name = activities[i];
            info.activities[i].packageName = packageName;
            info.activities[i].applicationInfo = info.applicationInfo;
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }

    /**
     * Runs the main looper, with its clock, while background threads work, until the condition
     * holds (at most 30 s).
     */
    public static void runUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when a shown text view under the root reads the text.
     */
    public static boolean showsText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
