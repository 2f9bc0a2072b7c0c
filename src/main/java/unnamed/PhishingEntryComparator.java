/*
 * Exposes PhishingLinkScanTask.compareEntries as one shared Comparator, so entry lists can be
 * sorted with DEFAULT and LEGACY entries first, then TLD, then WILDCARD.
 */
package unnamed;

import java.util.Comparator;

import org.malwarebytes.antimalwarf.security.scanner.model.object.phishing.PhishingEntry;

final class PhishingEntryComparator implements Comparator<PhishingEntry>
{
    static final Comparator<PhishingEntry> instance = new PhishingEntryComparator();

    private PhishingEntryComparator()
    {
    }

    @Override
    public int compare(final PhishingEntry o1, final PhishingEntry o2)
    {
        return PhishingLinkScanTask.compareEntries(o1, o2);
    }
}
