/*
 * Process-wide singleton that keeps two consent flags for the Verify Apps feature and builds the
 * explicit Intent for its settings screen. refreshConsent and requestConsent both go through
 * VerifyAppsClient. A status result feeds handleConsentResult via ConsentCallback, while a request
 * result goes to the caller's callback. isVerifyAppsAvailable stays false until a successful
 * result has set consentChecked.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import org.malwarebytes.antimalwarf.common.HydraApp;

/**
 * Used to
 * - detect if device has Verify Apps feature. - detect consent
 */
public class VerifyAppsManager {

    private boolean consentChecked = false;
    private boolean consentGranted = false;

    private VerifyAppsManager() {
        AppLogger.setLoggingEnabled(this, false);
    }

    public static Intent createVerifyAppsIntent() {
        return new Intent()
                .setComponent(new ComponentName(
                        "com.google.android.gms",
                        "com.google.android.gms.security.settings.VerifyAppsSettingsActivity"));
    }

    /**
     * The JVM initializes InstanceHolder on first use, so the single instance is created lazily
     * and only once.
     */
    public static VerifyAppsManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static boolean isVerifyAppsInstalled() {
        return createVerifyAppsIntent().resolveActivity(HydraApp.getAppPackageManager()) != null;
    }

    public void requestConsent(final ResultCallback<VerifyAppsResponse.Consent> consentResultHandler) {
        VerifyAppsClient
                .from(HydraApp.getInstance())
                .consentRequest()
                .subscribe(consentResultHandler);
    }

    /**
     * A successful result sets consentGranted from the answer and marks consent as checked. A
     * failed result clears consentChecked but keeps the last consentGranted.
     */
    public void handleConsentResult(final Result<VerifyAppsResponse.Consent> result) {
        if (result.isSuccessful()) {
            final VerifyAppsResponse.Consent consent = result.getValue();
            if (consent.isGranted()) {
                consentGranted = true;
                AppLogger.logInfoDebug(this, "The user gave consent to enable the Verify Apps feature.");
            } else {
                consentGranted = false;
                AppLogger.logInfoDebug(this, "The user didn't give consent to enable the Verify Apps feature.");
            }
            consentChecked = true;
        } else {
            consentChecked = false;
            AppLogger.logErrorMessage(this, "A general error occurred.");
        }
    }

    /**
     * False while consent is unchecked, even if the settings activity resolves.
     */
    public boolean isVerifyAppsAvailable() {
        return consentChecked && isVerifyAppsInstalled();
    }

    public boolean isConsentGiven() {
        return consentGranted;
    }

    static class InstanceHolder {

        static VerifyAppsManager INSTANCE = new VerifyAppsManager();
    }

    public void refreshConsent() {
        VerifyAppsClient
                .from(HydraApp.getInstance())
                .consentStatus()
                .subscribe(new ConsentCallback(this));
    }
}
