/*
 * Checks that LazyPhishCache, once initialize has emptied it, refills from the phishing table
 * after a licence check with SMS link scanning enabled. A row whose type name matches no
 * PhishingType is read back as LEGACY.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.malwarebytes.antimalwarf.common.enums.FeatureStatus;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.database.legacy.LazyPhishCache;
import org.malwarebytes.antimalwarf.database.legacy.TestUtils;
import org.malwarebytes.antimalwarf.profile.PremiumTestSupport;
import org.malwarebytes.antimalwarf.security.scanner.model.object.phishing.PhishingEntry;
import org.malwarebytes.antimalwarf.security.scanner.model.object.phishing.PhishingType;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhishingDatabaseTest {

    @Before
    public void setUp() {
        TestUtils.clearPrefs();
        // The phishing table and the in-memory cache both live on between tests, so they are
        // emptied here along with the prefs.
        PhishingFixtures.clearPhishingDatabase();
    }

    @Test
    public void theCacheIsRefilledFromTheTableWithUnknownTypesReadAsLegacy() throws Exception {
        PhishingEntry entry = new PhishingEntry();
        entry.setType(PhishingType.TLD);
        entry.setValue("zip");
        ScannerApi.savePhishingEntries(Collections.singleton(entry));
        ContentValues retired = new ContentValues();
        retired.put("type", "RETIRED");
        retired.put("value", "old.example");
        // Inserts a raw row whose type name no PhishingType has, bypassing ScannerApi's own
        // saving.
        PhishingDatabase.getInstance().getDatabase().insert("phishing", null, retired);

        LazyPhishCache.initialize();
        // initialize leaves the cache empty; it does not load the table by itself.
        assertEquals(0, LazyPhishCache.getInstance().size());

        PremiumTestSupport.answerLicenceCheck();
        Prefs.setScanSmsLinksStatus(FeatureStatus.ENABLED);
        // Blocks until the cache has loaded. The entries come back in the order they were
        // inserted: the TLD entry first, then the retired row.
        List<PhishingEntry> loaded = LazyPhishCache.getAndWaitForReady();
        assertEquals(2, loaded.size());
        assertEquals(PhishingType.TLD, loaded.get(0).getType());
        assertEquals(PhishingType.LEGACY, loaded.get(1).getType());
        assertEquals("old.example", loaded.get(1).getValue());
        // The count covers the table's rows, including the one with the unknown type.
        assertEquals(2, ScannerApi.getPhishingCount());
    }
}
