/*
 * Process-wide list of recently tracked package names, created lazily by the nested holder on the
 * first getInstance call. trackPackage adds a package only when it is installed and neither
 * exclusion check matches it.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class RecentPackages {
    public List<String> recentPackages = new ArrayList<String>();

    public static RecentPackages getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // Keeps at most the ten most recently added packages, newest first
    private void addRecent(String packageName) {
        // With ten entries, a new one goes to index 0 and the oldest, now at index 10, is dropped.
        this.recentPackages.add(0, packageName);
        if (this.recentPackages.size() > 10) {
            this.recentPackages.remove(this.recentPackages.size() - 1);
        }
    }

    public void trackPackage(PackageManager packageManager, String packageName) {
        try {
            // Throws NameNotFoundException for an unknown package; the exception is swallowed, so
            // nothing is added.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            if (!PackageUtils.isExcludedApp(applicationInfo) && !PackageUtils.isExcludedPackage(packageName)) {
                this.addRecent(packageName);
            }
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {}
    }

    static class InstanceHolder {
        static RecentPackages INSTANCE = new RecentPackages();
    }

}
