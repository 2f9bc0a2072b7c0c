package unnamed;

import net.dongliu.apk.parser.ApkFile;

import java.io.IOException;

/**
 * Reads the decoded AndroidManifest.xml text of an apk file.
 */
public final class ManifestReader {
    private ManifestReader() {
    }

    /**
     * The manifest text, or null when the file can't be read or parsed.
     */
    public static String readManifest(String apkPath) {
        ApkFile apkFile = null;
        try {
            apkFile = new ApkFile(apkPath);
            return apkFile.getManifestXml();
        } catch (IOException | RuntimeException e) {
            AppLogger.logErrorThrowable(ManifestReader.class, "readManifest", e);
            return null;
        } finally {
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (IOException e) {
                    // a failed close is ignored
                }
            }
        }
    }

    /**
     * Like readManifest, but gives "" instead of null so callers can search it directly.
     */
    public static String getManifestFromApk(String apkPath) {
        String manifest = readManifest(apkPath);
        return manifest != null ? manifest : "";
    }
}
