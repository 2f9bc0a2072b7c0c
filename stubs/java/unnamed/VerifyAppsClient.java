package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the device's verify-apps consent service (the store's app-scanning service), which
 * can't be had here. It answers from the device's own setting, Settings.Global
 * "package_verifier_enable": 1 is consent given, any other value consent withheld, and a device
 * without the setting gives a failed result. Asking for consent shows nothing, since only the
 * store's own screen can turn the setting on: it answers the setting as it stands.
 */
public final class VerifyAppsClient {

    static final String PACKAGE_VERIFIER_ENABLE = "package_verifier_enable";

    private final ContentResolver resolver;

    private VerifyAppsClient(Context context) {
        this.resolver = context.getContentResolver();
    }

    public static VerifyAppsClient from(Context context) {
        return new VerifyAppsClient(context);
    }

    /**
     * Whether the user consented to verify apps.
     */
    public ResultSource<VerifyAppsResponse.Consent> consentStatus() {
        return new ConsentSource();
    }

    /**
     * Asks the user to consent to verify apps; the answer is the consent afterwards.
     */
    public ResultSource<VerifyAppsResponse.Consent> consentRequest() {
        return new ConsentSource();
    }

    Result<VerifyAppsResponse.Consent> readConsent() {
        try {
            int value = Settings.Global.getInt(resolver, PACKAGE_VERIFIER_ENABLE);
            return Result.success(new VerifyAppsResponse.Consent(value == 1));
        } catch (Settings.SettingNotFoundException e) {
            return Result.failure();
        }
    }

    /**
     * Reads the setting when subscribed and hands the result to the callback at once.
     */
    private final class ConsentSource implements ResultSource<VerifyAppsResponse.Consent> {
        @Override
        public void subscribe(ResultCallback<VerifyAppsResponse.Consent> callback) {
            callback.onResult(readConsent());
        }
    }
}
