/*
 * Scans message, shared or browser text for links that match phishing database entries and reports
 * the outcome. The static entry points build a task and run it on AsyncTask's thread pool;
 * doInBackground waits for the phishing cache, extracts links with PhishingRegexes, dedupes them
 * and checks each against the sorted entries through findMatchingEntry. onPostExecute then stores
 * any hits by scan type, opens PhishingAlertActivity and calls the optional callback. Fields set
 * in the constructor carry the source, alert string resources and the empty-result flag from one
 * phase to the next.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.statistics.nebula.detection.MwacDetectionProcess;
import org.malwarebytes.antimalwarf.database.legacy.LazyPhishCache;
import org.malwarebytes.antimalwarf.security.scanner.activity.alert.PhishingAlertActivity;
import org.malwarebytes.antimalwarf.security.scanner.model.object.phishing.PhishingEntry;
import org.malwarebytes.antimalwarf.security.scanner.model.object.phishing.PhishingScanResult;
import org.malwarebytes.antimalwarf.security.scanner.model.object.phishing.PhishingType;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScanType;
import org.malwarebytes.antimalwarf.security.scanner.task.PhishingHit;

public class PhishingLinkScanTask extends AsyncTask<Void, Void, PhishingScanResult>
{
    /**
     * Holds the log tag passed to most log calls in this class.
     */
    private interface Tag
    {
        String TAG = "PhishingLinkScan";
    }

    /**
     * Sort order applied to the database before matching; see compareEntries.
     */
    private static final Comparator<PhishingEntry> entryComparator = PhishingEntryComparator.instance;
    private final ScanType scanType;

    private DetectionSource message;
    /**
     * Set when doInBackground starts and read in onPostExecute to log how long the scan took.
     */
    private long startTime;
    private ResultCallback callback;
    /**
     * When true, doInBackground returns an empty result instead of null, so the alert still opens
     * with no hits.
     */
    private boolean reportEmptyResults;
    /**
     * String resources handed to PhishingAlertActivity; titleResId is -1 for browser scans.
     */
    private int messageResId;
    private int titleResId;

    /**
     * Turns on logging for this class's tag once, when the class loads.
     */
    static
    {
        AppLogger.setLoggingEnabled("PhishingLinkScan", true);
    }

    private PhishingLinkScanTask(@NonNull DetectionSource message,
                                 @StringRes int messageResId,
                                 @StringRes int titleResId,
                                 @NonNull ScanType scanType,
                                 @Nullable ResultCallback callback,
                                 boolean reportEmptyResults)
    {
        this.message = message;
        this.messageResId = messageResId;
        this.titleResId = titleResId;
        this.scanType = scanType;
        this.callback = callback;
        this.reportEmptyResults = reportEmptyResults;
    }

    /**
     * Orders entries for scanning. Nulls sort last. DEFAULT and LEGACY sort before TLD and
     * WILDCARD, and TLD before WILDCARD.
     * findMatchingEntry returns the first entry that matches, so this order decides which entry
     * type wins when several match a link.
     */
    static final int compareEntries(@Nullable PhishingEntry entry1, @Nullable PhishingEntry entry2)
    {
        if (entry1 == null && entry2 == null)
        {
            return 0;
        }
        if (entry1 == null)
        {
            return 1;
        }
        if (entry2 == null)
        {
            return -1;
        }

        // Entries in the same group (equal types, or DEFAULT with LEGACY) reach return 0, as do
        // types not listed, so the stable Collections.sort keeps their relative order.
        switch (entry1.getType())
        {
            case DEFAULT:
            case LEGACY:
                switch (entry2.getType())
                {
                    case TLD:
                    case WILDCARD:
                        return -1;
                }
                break;
            case TLD:
                switch (entry2.getType())
                {
                    case DEFAULT:
                    case LEGACY:
                        return 1;
                    case WILDCARD:
                        return -1;
                }
                break;
            case WILDCARD:
                switch (entry2.getType())
                {
                    case DEFAULT:
                    case LEGACY:
                    case TLD:
                        return 1;
                }
                break;

        }
        return 0;
    }

    /**
     * Returns the links in text that match an entry in phishDb; the set is empty when the db or
     * text is null or empty, or when no link matches.
     */
    public static Set<PhishingHit> scanTextForPhishingLinks(final String text, @Nullable List<PhishingEntry> phishDb)
    {
        if (!(phishDb instanceof LazyPhishCache))
        {
            AppLogger.logInfo(PhishingLinkScanTask.class, "the database being used for scanning phishing links is not the LazyPhishCache. This is a definite mistake outside of tests.");
        }
        HashSet<PhishingHit> links = new HashSet<>();
        if (phishDb == null || phishDb.size() <= 0)
        {
            AppLogger.logInfo(Tag.TAG, "Skipped text scan - invalid phishing db");
            return links;
        }

        if (!StringUtils.isNotEmpty(text))
        {
            AppLogger.logInfo(Tag.TAG, "Skipped text scan - null or empty text");
            return links;
        }

        // Sorts the caller's list in place, so the list passed in is reordered rather than a copy.
        Collections.sort(phishDb, entryComparator);

        AppLogger.logWarnMessage(Tag.TAG, "Scan started for text with length " + text.length()
                + " against " + phishDb.size() + " database entries");

        Matcher matcher = PhishingRegexes.LINK_PATTERN.matcher(text);

        int duplicatesFound = 0;
        int totalLinksFound = 0;
        HashSet<String> seenLinks = new HashSet<>();

        while (matcher.find())
        {
            int matchStart = matcher.start();
            int matchEnd = matcher.end();

            // Spans the link filter rejects count neither as links nor as duplicates.
            if (!PhishingRegexes.LINK_MATCH_FILTER.acceptMatch(text, matchStart, matchEnd))
            {
                continue;
            }

            String link = matcher.group(0);

            totalLinksFound += 1;

            AppLogger.logVerboseMessage(Tag.TAG, "Scanning link: " + link);


            // Drops one trailing slash so a.com/ and a.com count as the same link and match the
            // same entries.
            link = link.endsWith("/")
                    ? link.substring(0, link.length() - 1)
                    : link;

            // Only the first occurrence of each normalized link is checked; later ones just add to
            // duplicatesFound.
            if (!seenLinks.add(link))
            {
                AppLogger.logVerboseMessage(Tag.TAG, "Skipped a duplicate instance of " + link);
                duplicatesFound += 1;
                continue;
            }

            PhishingEntry match = findMatchingEntry(link, phishDb);
            if (match != null)
            {
                links.add(new PhishingHit(link, match));
            }
        }

        AppLogger.logInfo(Tag.TAG,
                "Scan completed. " + links.size()
                        + " unique malicious links detected amongst "
                        + totalLinksFound + " total links with " +
                        duplicatesFound + " duplicates");
        return links;
    }


    /**
     * If the executor rejects the task the exception is only logged; the callback is never called
     * and no alert opens.
     */
    private static void startScan(@NonNull DetectionSource message,
                                  @StringRes int messageResId,
                                  @StringRes int titleResId,
                                  @NonNull ScanType scanType,
                                  @Nullable ResultCallback callback,
                                  boolean reportEmptyResults)
    {
        try
        {
            new PhishingLinkScanTask(message, messageResId, titleResId, scanType, callback, reportEmptyResults).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        catch (RejectedExecutionException ex)
        {
            AppLogger.logException(PhishingLinkScanTask.class, ex);
        }
    }

    /**
     * With reportEmptyResults false, no alert opens and the callback gets a null result when no
     * link matches.
     */
    public static void scanSms(@NonNull DetectionSource message, @Nullable ResultCallback callback)
    {
        scanMessage(message, ScanType.SMS, callback);
    }


    private static void scanMessage(@NonNull DetectionSource message, @NonNull ScanType scanType, @Nullable ResultCallback callback)
    {
        startScan(message,
                R.string.alert_message_phishing_sms_with_link,
                R.string.alert_title_phishing_link_not_detected,
                scanType,
                callback,
                false);
    }

    /**
     * Wraps the text in a detection source labelled as shared text and reports empty results, so
     * PhishingAlertActivity opens even when nothing matches.
     */
    public static void scanSharedText(@NonNull String text, @Nullable ResultCallback callback)
    {
        AppLogger.logInfoDebug(PhishingLinkScanTask.class, "Scanning shared text");
        startScan(new SimpleDetectionSource(text,
                        new MwacDetectionProcess(ScanType.SHARED_TEXT.name(),
                                HydraApp.getStringRes(R.string.shared_text))),
                R.string.alert_msg_phishing_link_detected,
                R.string.alert_msg_phishing_link_not_detected,
                ScanType.SHARED_TEXT,
                callback, true);
    }

    /**
     * Passes -1 as the title resource; no alert opens unless a link matches.
     */
    public static void scanBrowserText(@NonNull String text,
                                       @NonNull String browserName,
                                       @Nullable ResultCallback callback)
    {
        startScan(new SimpleDetectionSource(text, new MwacDetectionProcess(ScanType.SAFE_BROWSER.name(), browserName)),
                R.string.alert_message_phishing_accessibility,
                -1,
                ScanType.SAFE_BROWSER,
                callback, false);
    }

    @Nullable
    private static PhishingEntry findMatchingEntry(@NonNull String link, @NonNull List<PhishingEntry> phishDb)
    {
        for (PhishingEntry entry : phishDb)
        {
            String value = entry.getValue();
            if (PhishingType.DEFAULT.equals(entry.getType()) || PhishingType.LEGACY.equals(entry.getType()))
            {
                // Cheap substring test first, so the regex runs only on likely matches.
                if (!link.contains(value))
                {
                    continue;
                }

                AppLogger.logInfoDebug(Tag.TAG, link + " matches " + entry + ". Now double checking with matcher");

                Matcher matcher = PhishingRegexes.defaultMatcher(entry.getValue(), link);
                if (!matcher.find())
                {
                    AppLogger.logInfoDebug(Tag.TAG, link + " excluded for " + entry + " by regex matcher");
                    continue;
                }
                else
                {
                    AppLogger.logInfoDebug(Tag.TAG, link + " confirmed for " + entry + " by regex matcher");
                }
            }
            else if (PhishingType.TLD.equals(entry.getType()))
            {
                Matcher matcher = PhishingRegexes.tldMatcher(entry.getValue(), link);
                if (!matcher.find())
                {
                    continue;
                }
                else
                {
                    AppLogger.logInfoDebug(Tag.TAG, link + " matches tld " + entry);
                }
            }
            else if (PhishingType.WILDCARD.equals(entry.getType()))
            {
                Matcher matcher = PhishingRegexes.wildcardMatcher(entry.getValue(), link);
                if (!matcher.find())
                {
                    continue;
                }
                else
                {
                    AppLogger.logInfoDebug(Tag.TAG, link + " matches wildcard " + entry);
                }
            }
            else
            {
                Exception ex = new UnsupportedOperationException("unsupported type: " + entry.getType());
                AppLogger.logErrorThrowable(Tag.TAG, "Attempted to apply a phishing rule with an invalid type",
                        ex);
                continue;
            }

            return entry;
        }

        return null;
    }

    @Override
    protected PhishingScanResult doInBackground(Void... voids)
    {
        AppLogger.logInfoDebug(Tag.TAG, "Beginning an SMS scan on a message from " + message.getPartCount() + " parts.");

        startTime = AppLogger.now();
        PhishingScanResult result = null;
        // A cancelled task skips the scan; result stays null unless empty results are reported.
        if (isCancelled())
        {
            AppLogger.logVerboseMessage(this, "PhishingLinksScannerTask ended early because it was cancelled.");
        }
        else
        {
            String text = message.getNormalizedBody();
            LazyPhishCache cache = LazyPhishCache.getAndWaitForReady();
            AppLogger.logVerboseMessage(this, "Passing text with length " + (text == null ? "null" : text.length()) + " and db with length "+cache.size()+" to scanTextForPhishingLinks");
            Set<PhishingHit> hits = scanTextForPhishingLinks(text, cache);
            if (!hits.isEmpty())
            {
                AppLogger.logVerboseMessage(this, "Scan found malicious links");
                // The result keeps the raw body from message.getBody, not the normalized text that
                // was scanned.
                result = new PhishingScanResult(message.getDetectionProcess(), message.getBody(), new ArrayList<>(hits));
            }
            else
            {
                AppLogger.logVerboseMessage(this, "Scan did not find malicious links");
            }
        }
        if (reportEmptyResults && result == null)
        {
            result = new PhishingScanResult(message.getDetectionProcess(), message.getBody(), new ArrayList<>());
        }

        return result;
    }

    @Override
    protected void onPostExecute(PhishingScanResult result)
    {
        boolean hitFound = false;

        if (result != null)
        {
            AppLogger.logInfoDebug(Tag.TAG, "Received results. Starting the PhishingAlertActivity");
            if (result.getHits() != null && !result.getHits().isEmpty())
            {
                hitFound = true;
            }

            if (hitFound)
            {
                // Hits are saved by scan type; any type other than SMS or SHARED_TEXT is handled
                // as a browser scan and also sent as telemetry.
                if (scanType == ScanType.SMS)
                {
                    ScannerApi.recordPhishingScan(result);
                }
                else if (scanType == ScanType.SHARED_TEXT)
                {
                    ScannerApi.saveSharedTextScan(result);
                }
                else
                {
                    ScannerApi.saveSafeBrowserScan(result);

                    PhishingTelemetry.sendPhishingDetection(HydraApp.getAppContext(), result);
                }
            }

            // Opens the alert for every non-null result, including an empty one when empty results
            // are reported.
            PhishingAlertActivity.start(HydraApp.getInstance(), result, messageResId, titleResId);
        }

        AppLogger.logDebug("PhishingLinkScan", "onPostExecute", "Scanning single sms took " + (AppLogger.now() - this.startTime) + "ms");

        if (callback != null)
        {
            callback.onScanFinished(hitFound, result);
        }
    }

    //region inner classes

    /**
     * Callback for scan result
     */
    public interface ResultCallback
    {
        /**
         * Called from onPostExecute on the main thread; result may be null and hitsFound is false
         * whenever it holds no hits.
         */
        void onScanFinished(boolean hitsFound, PhishingScanResult result);
    }
    //endregion
}
