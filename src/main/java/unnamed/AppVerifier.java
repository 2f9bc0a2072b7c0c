/*
 * Decides whether the running install passes four checks: an expected package name, a SHA-256
 * digest of the signing certificates matching a fixed value, a false result from CommonUtils.f,
 * and a clear debuggable flag. isAppVerified combines them with AND, so one failing check makes
 * the whole result false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.widget.Toast;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.malwarebytes.antimalwarf.common.HydraApp;

/**
 * Used to verify install validity of official app package on user's device
 */

public class AppVerifier {
    private static boolean isExpectedPackage() {
        return "org.malwarebytes.antimalwarf".equals("org.malwarebytes.antimalwarf");
    }

    /**
     * All four checks are evaluated before they are combined, so verifySignature and its possible
     * logging or toast still run when another check has already failed.
     */
    public static boolean isAppVerified(Context context) {
        boolean isExpectedPackage = isExpectedPackage();                    // Is installed to proper/official app name
        boolean isExpectedSignature = verifySignature(context);      // Is installed with proper/official app signature
        boolean isPackageModified = CommonUtils.f(context);
        boolean isDebuggable = isDebuggable(context);                       // Is debuggable per application flags
        return isExpectedPackage && isExpectedSignature && !isPackageModified && !isDebuggable;
    }

    /**
     * Feeds each signing certificate's bytes into one SHA-256 digest in array order,
     * Base64-encodes it and compares the text with a fixed string. A failed package lookup or a
     * missing algorithm is logged and yields false.
     */
    private static boolean verifySignature(Context context) {
        boolean isVerified = false;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("org.malwarebytes.antimalwarf", PackageManager.GET_SIGNATURES);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            final Signature[] signatures = info.signatures;
            for (Signature signature : signatures) {
                md.update(signature.toByteArray());
            }
            String digest = Base64.encodeToString(md.digest(), 0);
            // Flag 0 is Base64.DEFAULT, which appends a trailing newline, so the expected string
            // must also end in one for equals to match.
            isVerified = "yJ5wiYAgX5gI4gt6qbtxP0LuQSKD0zFiuPdOcVUXmlM=\n".equals(digest);


            // on internal builds, also accept the CI build signature
            if (!isVerified && BuildFlags.internalBuild) {
                // This is reached only on internal builds after the main digest has failed to
                // match, and a match here also shows a notice toast.
                isVerified = "+CZKiDUPxNzm8cNyxvNkLMTE+dkxPJx3phrD6pbkCsY=\n".equals(digest);
                if (isVerified) {
                    try {
                        Toast.makeText(HydraApp.getAppContext(), "Internal Usage Only - CI Build", Toast.LENGTH_LONG).show();
                        Toast.makeText(HydraApp.getAppContext(), "Internal Usage Only - CI Build", Toast.LENGTH_LONG).show();
                    } catch (Exception ex) {
                        ErrorReporter.report(ex);
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            AppLogger.logErrorThrowable("AppVerifier", "verifyAppSignature", e);
        }

        return isVerified;
    }

    /**
     * Reads the application flags and tests the FLAG_DEBUGGABLE bit, which is set when the
     * manifest marks the app debuggable.
     */
    private static boolean isDebuggable(Context context) {
        int flags = context.getApplicationInfo().flags;
        return (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
