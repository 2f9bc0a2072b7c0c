/*
 * Checks RansomwareScanner's manifest-trigger rule on apk files built by RansomwareFixtures. An
 * app is reported as potential ransomware only when its manifest requests every trigger permission
 * and it is neither a system app nor an updated system app. scan wraps one apk in a FileScanTarget
 * and waits for the first answer. scanAllApps is checked over apps installed with the fixtures and
 * returns one list. ScanTestFixtures.reset clears the scanner's stores and prefs before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.pm.ApplicationInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.malwarebytes.antimalwarf.security.arp.prevention.RansomwareFixtures;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareCategory;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareSignatureType;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RansomwareScannerTest {
    private static final String[] TRIGGERS = RansomwareFixtures.TRIGGERS;

    @Before
    public void setUp() {
        ScanTestFixtures.reset();
    }

    /**
     * Each apk is written to the app's files dir as the package name plus ".apk", so distinct
     * package names give distinct files.
     */
    private static File apk(String packageName, String... permissions) throws Exception {
        return RansomwareFixtures.apk(new File(RuntimeEnvironment.getApplication().getFilesDir(), packageName + ".apk"), packageName, permissions);
    }

    /**
     * The target's package name is fixed; only the flags vary, to test the system app exclusion.
     */
    private static ScannerResponse scan(File apk, int flags) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.example.app";
        info.flags = flags;
        // toBlocking().first() waits for the first response. A clean app gives the shared
        // NIL_RESPONSE.
        return new RansomwareScanner().scanRequest(new FileScanTarget().setApkPath(apk.getPath()).setApplicationInfo(info))
                .toBlocking().first();
    }

    @Test
    public void aManifestIsFlaggedOnlyWithEveryTriggerAndNeverInASystemApp() throws Exception {
        File all = apk("com.evil.all", TRIGGERS);
        ScannerResponse hit = scan(all, 0);
        assertEquals(MalwareCategory.POTENTIAL_RANSOMWARE, hit.getCategory());
        assertEquals(MalwareSignatureType.MANIFEST_TRIGGERS, hit.getSignatureType());
        assertEquals(all.getPath(), hit.getPath());

        // Dropping any one trigger in turn must clear the app, even with all the others present.
        // assertSame checks for the NIL_RESPONSE instance itself.
        for (int i = 0; i < TRIGGERS.length; i++) {
            List<String> fewer = new ArrayList<>(Arrays.asList(TRIGGERS));
            fewer.remove(i);
            assertSame(ScannerResponse.NIL_RESPONSE, scan(apk("com.example.app" + i, fewer.toArray(new String[0])), 0));
        }
        // The same complete manifest is ignored when the app is a system app or an updated system
        // app.
        assertSame(ScannerResponse.NIL_RESPONSE, scan(all, ApplicationInfo.FLAG_SYSTEM));
        assertSame(ScannerResponse.NIL_RESPONSE, scan(all, ApplicationInfo.FLAG_UPDATED_SYSTEM_APP));
    }

    @Test
    public void theSearchOfAllAppsListsTheMatchingUserAppsOldestFirst() throws Exception {
        // The last argument sets the expected order: 1000 comes before 3000, although
        // com.evil.newer is installed first.
        RansomwareFixtures.install("com.evil.newer", apk("com.evil.newer", TRIGGERS), 0, 3000L);
        RansomwareFixtures.install("com.evil.older", apk("com.evil.older", TRIGGERS), 0, 1000L);
        // A system app with every trigger, and a user app with only two triggers, must both be
        // left out.
        RansomwareFixtures.install("com.vendor.system", apk("com.vendor.system", TRIGGERS), ApplicationInfo.FLAG_SYSTEM, 500L);
        RansomwareFixtures.install("com.example.notes", apk("com.example.notes", TRIGGERS[0], TRIGGERS[1]), 0, 2000L);

        List<String> found = new ArrayList<>();
        // scanAllApps emits one list of responses, and single() also fails if it emits more.
        for (ScannerResponse response : new RansomwareScanner().scanAllApps().toBlocking().single()) {
            found.add(response.getPackageName());
        }
        assertEquals(Arrays.asList("com.evil.older", "com.evil.newer"), found);
    }
}
