/*
 * Reports a device as rooted when any listed su binary or Superuser.apk path exists, or, failing
 * that, when running which su prints a line. The file check runs first and skips the shell call
 * when it succeeds.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class RootDetector {
    public static boolean isRooted() {
        return hasSuFile() || hasWhichSu();
    }

    private static boolean hasSuFile() {
        for (String path : new String[] { "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
        "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
        "/data/local/su" }) {
            if (new File(path).exists()) {
                return true;
            }
        }

        return false;
    }

    private static boolean hasWhichSu() {
        boolean result = false;
        Process process = null;
        try {
            String whichPath = null;
            for (String path: new String[] { "/system/bin/which", "/system/xbin/which" }) {
                if (new File(path).exists()) {
                    whichPath = path;
                    break;
                }
            }
            if (whichPath == null) {
                whichPath = "which";
            }

            // Runs which, taken from a system path if present or else resolved from PATH, with su
            // as its argument.
            process = Runtime.getRuntime().exec(new String[] { whichPath, "su" });
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = in.readLine();
            in.close();

            // Only the first output line is read; no output gives null and so false.
            result = line != null;
        } catch (Throwable t) {
            // Any failure, such as which being absent, counts as not rooted.
            result = false;
        } finally {
            if (process != null) {
                // The process is destroyed on every path, including after an exception.
                process.destroy();
            }
        }

        return result;
    }
}
