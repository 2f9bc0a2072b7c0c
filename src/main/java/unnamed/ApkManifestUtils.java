/*
 * Reads the binary manifest of an APK file on disk and returns it as XML text through the
 * apk-parser library. I/O, parse and initializer failures are logged and produce an empty string
 * instead of an exception.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import net.dongliu.apk.parser.ApkFile;
import net.dongliu.apk.parser.exception.ParserException;

public class ApkManifestUtils {
	public static String getManifestFromApk(final String path) {
		// Stays empty unless getManifestXml succeeds, so an empty result means the manifest could
		// not be read.
		String xmlManifest = "";
		ApkFile apkFile = null;
		try {
			apkFile = new ApkFile(new File(path));
			xmlManifest = apkFile.getManifestXml();
		} catch (IOException e) {
			AppLogger.logErrorThrowable("ApkParserUtils", "getManifest", e);
		} catch (ParserException e) {
			AppLogger.reportError("ApkParserUtils", "getManifest from " + path +
					" failed with a parser exception - " + e.getMessage());
		} catch (ExceptionInInitializerError e) {
			AppLogger.reportError("ApkParserUtils", "getManifest from " + path +
					" failed with an initializer error - " + e.getMessage());
		} finally {
			// The archive is closed on success and failure alike. A failure to close is only
			// logged and does not change the returned manifest.
			try {
				if (apkFile != null) {
					apkFile.close();
				}
			} catch (IOException e) {
				AppLogger.logThrowable(e);
			}
		}
		return xmlManifest;
	}
}
