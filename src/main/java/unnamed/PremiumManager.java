package unnamed;

import org.malwarebytes.antimalwarf.common.enums.FeatureStatus;
import org.malwarebytes.antimalwarf.common.myaccount.utils.MyAccountManager;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;
import org.malwarebytes.antimalwarf.premium.keystone.KeystoneException;
import org.malwarebytes.antimalwarf.premium.keystone.PremiumEvent;
import org.malwarebytes.antimalwarf.security.scanner.service.RealTimeProtectionService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * The licence operations with the licence server (redeem and unredeem a key, the daily check,
 * cancelling a trial once a subscription is bought), which fill the premium state, and the
 * premium features they turn on or off. Each operation's steps go out as PremiumEvents.
 */
public class PremiumManager extends PremiumStore {

    private static final String PREF_KEY_LAST_CHECK = "PREF_KEY_KEYSTONE_LAST_CHECK";

    private static final PremiumManager instance = new PremiumManager();

    private final BehaviorSubject<PremiumEvent> events = BehaviorSubject.create();

    private PremiumManager() {
    }

    public static PremiumManager getInstance() {
        return instance;
    }

    /**
     * The licence events on the main thread, starting with the last one sent.
     */
    public Observable<PremiumEvent> observeStickyEvents() {
        return events.onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Redeems a licence key on this installation, registering the installation first if it
     * isn't yet. REDEEM_START goes out at once and a REDEEM_FINISH stage when the server answered.
     */
    public void redeem(final String licenseKey) {
        final String before = getPremiumStatusLabel();
        events.onNext(new PremiumEvent(PremiumEvent.Stage.REDEEM_START));
        MyAccountManager.installationToken()
                .flatMap(token -> KeystoneClient.keystoneApi().redeemInstallation(token, licenseKey))
                .map(KeystoneClient::unwrapResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setInstallation(response.getInstallation());
                    events.onNext(new PremiumEvent(PremiumEvent.Stage.REDEEM_FINISH_SUCCESS));
                    onStatusChecked(before);
                }, error -> {
                    AppLogger.logErrorThrowable(this, "redeem", error);
                    events.onNext(new PremiumEvent(PremiumEvent.Stage.REDEEM_FINISH_FAILED, error));
                });
    }

    /**
     * Takes the licence key off this installation.
     */
    public void unredeem() {
        final String before = getPremiumStatusLabel();
        MyAccountManager.installationToken()
                .flatMap(token -> KeystoneClient.keystoneApi().unredeemInstallation(token))
                .map(KeystoneClient::unwrapResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setInstallation(response.getInstallation());
                    events.onNext(new PremiumEvent(PremiumEvent.Stage.UNREDEEM_FINISH_SUCCESS));
                    onStatusChecked(before);
                }, error -> {
                    AppLogger.logErrorThrowable(this, "unredeem", error);
                    events.onNext(new PremiumEvent(PremiumEvent.Stage.UNREDEEM_FINISH_FAILED, error));
                });
    }

    /**
     * Checks the licence when none was read from the server in this run or the last check is a
     * day old.
     */
    @Override
    public void checkIfDue() {
        long lastCheck = Prefs.getLong(PREF_KEY_LAST_CHECK);
        if (getInstallation() != null && AppLogger.now() - lastCheck < DateUtils.DAY_MILLIS) {
            return;
        }
        check();
    }

    /**
     * Asks the server for this installation's licence and trial. A refusal leaves no licence; a
     * request that didn't get through leaves the state as it was.
     */
    public void check() {
        final String before = getPremiumStatusLabel();
        MyAccountManager.installationToken()
                .flatMap(token -> KeystoneClient.keystoneApi().checkInstallation(token, "1"))
                .map(KeystoneClient::unwrapResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setInstallation(response.getInstallation());
                    Prefs.putValue(PREF_KEY_LAST_CHECK, AppLogger.now());
                    events.onNext(new PremiumEvent(PremiumEvent.Stage.CHECK_FINISH_SUCCESS));
                    onStatusChecked(before);
                }, error -> {
                    AppLogger.logErrorThrowable(this, "check", error);
                    if (error instanceof KeystoneException) {
                        setInstallation(null);
                    }
                    events.onNext(new PremiumEvent(PremiumEvent.Stage.CHECK_FINISH_FAILED, error));
                    onStatusChecked(before);
                });
    }

    /**
     * A trial running when a subscription was bought is cancelled at the server.
     */
    public void checkAndCancelTrialIfNeeded() {
        if (getInstallation() == null || getInstallation().getTrial() == null || !BillingHelper.getInstance().hasActivePurchase()) {
            return;
        }
        MyAccountManager.installationToken()
                .flatMap(token -> KeystoneClient.keystoneApi().cancelTrial(token))
                .map(KeystoneClient::unwrapResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> setInstallation(response.getInstallation()),
                        error -> AppLogger.logErrorThrowable(this, "checkAndCancelTrialIfNeeded", error));
    }

    /**
     * Turns the premium features on with premium and off without: real-time protection and
     * phishing links need premium, a trial or the pro licence; ransomware protection needs
     * premium or a trial.
     */
    public void enableFeaturesByStatus() {
        boolean premium = hasAnyPremium();
        boolean pro = premium || hasProFeatures();
        if (pro) {
            Prefs.setRealTimeProtectionStatus(FeatureStatus.ENABLED);
            Prefs.setScanSmsLinksStatus(FeatureStatus.ENABLED);
            RealTimeProtectionService.start();
        } else {
            Prefs.setRealTimeProtectionStatus(FeatureStatus.DISABLED);
            Prefs.setScanSmsLinksStatus(FeatureStatus.DISABLED);
            RealTimeProtectionService.stop();
        }
        if (!premium) {
            Prefs.setArpStatus(FeatureStatus.DISABLED);
        }
    }

    /**
     * Forgets the licence read in this run and when it was checked, so the next checkIfDue asks
     * the server again.
     */
    public void reset() {
        setInstallation(null);
        Prefs.putValue(PREF_KEY_LAST_CHECK, 0L);
        enableFeaturesByStatus();
    }

    /**
     * The features follow the status when it changed or the check left no premium, so a check
     * leaves a premium user's own choices alone and a stored setting can't pass it.
     */
    private void onStatusChecked(String statusBefore) {
        if (!statusBefore.equals(getPremiumStatusLabel()) || !hasAnyPremium()) {
            enableFeaturesByStatus();
        }
    }
}
