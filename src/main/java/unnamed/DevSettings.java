/*
 * Singleton that stores emulated subscription state in preferences under its own keys and notifies
 * data-binding observers after each change. Every getter reads straight from preferences, so
 * values survive restarts and nothing is cached in the object. Each toggle flips its stored value
 * and notifies under its own property id. resetPremiumState flips the emulation switch itself, and
 * only when switching it on does it first write defaults.
 */
package unnamed;

import android.databinding.BaseObservable;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.premium.billing.BillingHelper;

public class DevSettings extends BaseObservable {
    private static final String KEY_IS_PREMIUM_EMULATION_ENABLED = "mwb_dev_is_premium_emulation_enabled";
    private static final String KEY_IS_PREMIUM = "mwb_dev_is_premium";
    private static final String KEY_IS_TRIAL = "mwb_dev_is_trial";
    private static final String KEY_IS_PRO = "mwb_dev_is_pro";
    private static final String KEY_SUBSCRIPTION_TYPE = "mwb_dev_subscription_type";
    private static final String KEY_IS_SUBSCRIBED_AUTORENEW = "mwb_dev_is_subscribed_autorenew";
    private static final String KEY_PREMIUM_DAYS_LEFT = "mwb_dev_premium_days_left";
    private static final String KEY_TRIAL_DAYS_LEFT = "mwb_dev_trial_days_left";

    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily and once, with class initialization giving thread safety.
     */
    static class InstanceHolder {
        static DevSettings instance = new DevSettings();
    }

    private DevSettings() {}

    public static DevSettings getInstance() {
        return InstanceHolder.instance;
    }

    public boolean isPremiumEmulationEnabled() {
        return Prefs.getBoolean2(KEY_IS_PREMIUM_EMULATION_ENABLED, false);
    }

    /**
     * Example: with emulation off, the call writes the defaults, resets the four presented
     * markers, then stores true. With emulation on, it only stores false and leaves the emulated
     * values as they were.
     */
    public void resetPremiumState() {
        // switching emulation on starts from a clean emulated state
        if (!isPremiumEmulationEnabled()) {
            Prefs.putValue(KEY_IS_PREMIUM, false);
            Prefs.putValue(KEY_IS_TRIAL, false);
            Prefs.putValue(KEY_IS_PRO, false);
            Prefs.putValue(KEY_SUBSCRIPTION_TYPE, BillingHelper.SkuType.NONE.getValue());
            Prefs.putValue(KEY_IS_SUBSCRIBED_AUTORENEW, false);
            // 99 matches the default that getPremiumDaysLeft and getTrialDaysLeft return when
            // nothing is stored.
            Prefs.putValue(KEY_PREMIUM_DAYS_LEFT, 99);
            Prefs.putValue(KEY_TRIAL_DAYS_LEFT, 99);

            Prefs.putDefault(HydraApp.getStringRes(R.string.prefs_premium_ends_notification_presented), Prefs.Default.INT);
            Prefs.putDefault(HydraApp.getStringRes(R.string.prefs_trial_ends_notification_presented), Prefs.Default.INT);
            Prefs.putDefault(HydraApp.getStringRes(R.string.prefs_premium_ends_banner_presented), Prefs.Default.INT);
            Prefs.putDefault(HydraApp.getStringRes(R.string.prefs_trial_ends_banner_presented), Prefs.Default.INT);
        }

        // The block above does not touch this flag, so this always stores the opposite of the
        // value seen on entry.
        Prefs.putValue(KEY_IS_PREMIUM_EMULATION_ENABLED, !isPremiumEmulationEnabled());
        // notifyChange refreshes every property, since any emulated value may have changed.
        notifyChange();
    }

    public boolean isPremium() {
        return Prefs.getBoolean2(KEY_IS_PREMIUM, false);
    }

    public void togglePremium() {
        Prefs.putValue(KEY_IS_PREMIUM, !isPremium());
        // A binding that listens for a different property id is not refreshed by this call.
        notifyPropertyChanged(49);
    }

    public boolean isTrial() {
        return Prefs.getBoolean2(KEY_IS_TRIAL, false);
    }

    public void toggleTrial() {
        Prefs.putValue(KEY_IS_TRIAL, !isTrial());
        notifyPropertyChanged(68);
    }

    public boolean isPro() {
        return Prefs.getBoolean2(KEY_IS_PRO, false);
    }

    public void togglePro() {
        Prefs.putValue(KEY_IS_PRO, !isPro());
        notifyPropertyChanged(55);
    }

    public BillingHelper.SkuType getSubscriptionType() {
        String value = Prefs.getString2(KEY_SUBSCRIPTION_TYPE, BillingHelper.SkuType.NONE.getValue());
        // Falls back to the NONE value when nothing is stored; how an unknown stored string maps
        // depends on SkuType.fromValue.
        return BillingHelper.SkuType.fromValue(value);
    }

    public boolean isSubscribedAutorenew() {
        return Prefs.getBoolean2(KEY_IS_SUBSCRIBED_AUTORENEW, false);
    }

    public void toggleSubscribedAutorenew() {
        Prefs.putValue(KEY_IS_SUBSCRIBED_AUTORENEW, !isSubscribedAutorenew());
        notifyPropertyChanged(63);
    }

    public int getPremiumDaysLeft() {
        return Prefs.getInt(KEY_PREMIUM_DAYS_LEFT, 99);
    }

    public void setSubscriptionType(BillingHelper.SkuType type) {
        // type must be non-null, because getValue is called on it.
        Prefs.putValue(KEY_SUBSCRIPTION_TYPE, type.getValue());
        notifyPropertyChanged(64);
    }

    public void setPremiumDaysLeft(int days) {
        // No range check: any int, including a negative, is stored as given.
        Prefs.putValue(KEY_PREMIUM_DAYS_LEFT, days);
        notifyPropertyChanged(25);
    }

    public int getTrialDaysLeft() {
        return Prefs.getInt(KEY_TRIAL_DAYS_LEFT, 99);
    }

    public void setTrialDaysLeft(int days) {
        Prefs.putValue(KEY_TRIAL_DAYS_LEFT, days);
        notifyPropertyChanged(26);
    }
}
