/*
 * Checks PhishingLinkScanTask.scanTextForPhishingLinks on hand-built entry lists. It covers what
 * each entry type matches, how repeats are merged into one hit, that addresses after an @ are
 * ignored, what empty or null input returns, and which entry wins when several match. flagged
 * turns the returned set into a string in the text's order so that results can be compared
 * exactly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.malwarebytes.antimalwarf.security.scanner.model.object.phishing.PhishingEntry;
import org.malwarebytes.antimalwarf.security.scanner.model.object.phishing.PhishingType;
import org.malwarebytes.antimalwarf.security.scanner.task.PhishingHit;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhishingMatchRulesTest {

    private static PhishingEntry entry(PhishingType type, String value) {
        PhishingEntry entry = new PhishingEntry();
        entry.setType(type);
        entry.setValue(value);
        return entry;
    }

    private static List<PhishingEntry> database(PhishingEntry... entries) {
        List<PhishingEntry> list = new ArrayList<>();
        for (PhishingEntry entry : entries) {
            list.add(entry);
        }
        return list;
    }

    /**
     * The links of the text that the database flags, joined by spaces in the text's order.
     */
    private static String flagged(String text, List<PhishingEntry> db) {
        // For each space-separated word, in order, appends every hit whose link begins that word
        // and has not been appended yet. This fixes the order even though the hits come in a Set.
        // The whole text is rescanned once for each word.
        StringBuilder links = new StringBuilder();
        for (String word : text.split(" ")) {
            for (PhishingHit hit : PhishingLinkScanTask.scanTextForPhishingLinks(text, db)) {
                if (word.startsWith(hit.getLink()) && links.indexOf(hit.getLink()) < 0) {
                    links.append(links.length() == 0 ? "" : " ").append(hit.getLink());
                }
            }
        }
        return links.toString();
    }

    @Test
    public void eachEntryTypeMatchesItsOwnPartOfALink() {
        List<PhishingEntry> db = database(entry(PhishingType.DEFAULT, "evil-bank.example"));
        // Only links whose host is evil-bank.example or one of its subdomains are flagged, with
        // any scheme, path or query kept in the link. "notevil-bank.example" and
        // "evil-bank.example.org" are not flagged.
        assertEquals("http://www.evil-bank.example/login evil-bank.example?x=1",
                flagged("http://www.evil-bank.example/login notevil-bank.example evil-bank.example.org evil-bank.example?x=1", db));

        db = database(entry(PhishingType.LEGACY, "shop.example/pay"));
        // "shop.example/pay" matches "/pay/now" but not "/payment", so a LEGACY value must end at
        // a path boundary.
        assertEquals("shop.example/pay/now", flagged("shop.example/pay/now shop.example/payment", db));

        db = database(entry(PhishingType.TLD, ".zip"));
        // ".zip" matches a host ending in .zip, but not one where zip is an inner label.
        assertEquals("https://files.example.zip/a", flagged("https://files.example.zip/a www.zip.example.com", db));

        db = database(entry(PhishingType.WILDCARD, "pay*.phish.example"));
        assertEquals("paypal-secure.phish.example/x", flagged("paypal-secure.phish.example/x www.phish.example", db));
    }

    @Test
    public void eachLinkIsReportedOnceAndAddressesAfterAnAtSignAreNotLinks() {
        List<PhishingEntry> db = database(entry(PhishingType.DEFAULT, "evil-bank.example"));
        Set<PhishingHit> hits = PhishingLinkScanTask.scanTextForPhishingLinks(
                "http://evil-bank.example/ and again http://evil-bank.example", db);
        // The same link, with and without a trailing slash, makes one hit, and the link is
        // reported without the slash.
        assertEquals(1, hits.size());
        assertEquals("http://evil-bank.example", hits.iterator().next().getLink());

        // An address after an @ is not a link. An empty or null text, or an empty list of entries,
        // gives an empty set.
        assertTrue(PhishingLinkScanTask.scanTextForPhishingLinks("write to help@evil-bank.example", db).isEmpty());
        assertTrue(PhishingLinkScanTask.scanTextForPhishingLinks("", db).isEmpty());
        assertTrue(PhishingLinkScanTask.scanTextForPhishingLinks(null, db).isEmpty());
        assertTrue(PhishingLinkScanTask.scanTextForPhishingLinks("evil-bank.example", new ArrayList<PhishingEntry>()).isEmpty());
    }

    @Test
    public void aLinkSeveralEntriesMatchIsReportedUnderTheFirstTypeInOrderInALargeDatabase() {
        List<PhishingEntry> db = new ArrayList<>();
        PhishingType[] types = PhishingType.values();
        // The fixed seed makes the 2000 filler entries the same on every run, and none of their
        // site<i>.example values names evil-bank.
        Random random = new Random(1);
        for (int i = 0; i < 2000; i++) {
            db.add(entry(types[random.nextInt(types.length)], "site" + i + ".example"));
        }
        db.add(entry(PhishingType.WILDCARD, "*evil-bank*"));
        db.add(entry(PhishingType.TLD, "example"));
        db.add(entry(PhishingType.DEFAULT, "evil-bank.example"));

        Set<PhishingHit> hits = PhishingLinkScanTask.scanTextForPhishingLinks("go to evil-bank.example/login", db);
        assertEquals(1, hits.size());
        // The wildcard and TLD entries sit ahead of the DEFAULT one in the list, yet the single
        // hit carries DEFAULT, so the entry's position in the list does not decide the type.
        assertEquals(PhishingType.DEFAULT, hits.iterator().next().getEntry().getType());
    }
}
