/*
 * Holds the state and lifecycle shared by the scanners: one Rx subscription, the listener,
 * collected threat responses, per-source counters, progress on a 0..1000 scale, the highest
 * category seen and the current path. Subclasses assign the subscription in start. cancel
 * unsubscribes it, and isRunning asks SubscriptionUtils whether it is still active. throttle
 * pauses between items using the subclass delay, or the session freeze time when one is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.MalwareSourceType;
import org.malwarebytes.antimalwarf.security.scanner.malware_scanner.base.AbstractScanner;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareCategory;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.Subscription;

public abstract class BaseScanner {

    /**
     * Null until a subclass's start assigns it.
     */
    protected Subscription subscription;
    protected StatusListener listener;
    /**
     * Holds threat responses only; getResponses returns this same list rather than a copy.
     */
    final List<ScannerResponse> responses = new ArrayList();
    /**
     * Counters keyed by source type and incremented through ScanCounter. A missing key means
     * nothing has been counted for that source yet.
     */
    final Map<MalwareSourceType, Integer> sourceCounts = new HashMap();
    /**
     * Progress units: 1000 is complete.
     */
    final int maxProgress = 1000;
    private MalwareCategory category = MalwareCategory.NONE;
    /**
     * Path of the item most recently announced with status 2.
     */
    String currentPath = "";
    protected int progress = 0;
    protected final AbstractScanner scanner;

    public abstract void start();

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    void updateCategory(ScannerResponse response) {
        // Keeps the higher of the current category and the response's category, as decided by
        // higherOf.
        this.category = MalwareCategory.higherOf(this.category, response);
    }

    protected long getDelay() {
        return 0;
    }

    public interface StatusListener {
        void onStatus(ScanStatus status);
    }

    public static class ScanStatus {
        public static final ScanStatus UNSET = new ScanStatus(-1);
        private int code;

        public ScanStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    /**
     * Without an explicit scanner, a DefaultScanner is used.
     */
    BaseScanner() {
        this.scanner = new DefaultScanner();
    }

    BaseScanner(AbstractScanner scanner) {
        this.scanner = scanner;
    }

    public abstract Map<MalwareSourceType, Integer> getCounts();

    public void cancel() {
        SubscriptionUtils.unsubscribe(this.subscription);
    }

    /**
     * True only before start runs; cancel does not clear the field, so a cancelled scanner is not
     * idle.
     */
    public boolean isIdle() {
        return this.subscription == null;
    }

    public boolean isRunning() {
        return SubscriptionUtils.isActive(this.subscription);
    }

    public String getCurrentPath() {
        return this.currentPath;
    }

    public Map<MalwareSourceType, Integer> getSourceCounts() {
        return this.sourceCounts;
    }

    public boolean hasResults() {
        return !this.responses.isEmpty();
    }

    public List<ScannerResponse> getResponses() {
        return this.responses;
    }

    /**
     * The session freeze time replaces the subclass delay when set. For example, FilesScanner
     * pauses 17 ms per pair unless a freeze time exists.
     */
    void throttle() {
        long delay = this.getDelay();
        DevModeConfig config = HydraApp.getSession();
        if (config.hasScanFreezeTime()) {
            delay = config.getScanFreezeTimeMillis();
        }

        AlertHelper.pause(delay);
    }

    public int getProgress() {
        return this.progress;
    }

    public int getMaxProgress() {
        return this.maxProgress;
    }
}
