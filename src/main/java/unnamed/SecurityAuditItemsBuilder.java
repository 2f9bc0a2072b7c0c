/*
 * Reads device security state and turns it into AuditItems for the audit screen. collectAuditItems
 * checks developer options, screen lock, storage encryption, NFC, Android Beam and Verify Apps, in
 * that order. A check that returns null, or whose availability test fails, adds no item. Every
 * item is built by addItem, whose enabled flag means the setting is already secure, so checks on
 * features that should be off pass the negated state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;

import org.malwarebytes.antimalwarf.R;

public class SecurityAuditItemsBuilder {

    public static ArrayList<AuditItem> collectAuditItems(Context context) {
        ArrayList<AuditItem> items = new ArrayList<>();
        // null when the setting cannot be read on this device, which drops the item. A true result
        // means developer options are on, and it is negated into an insecure item.
        Boolean developmentEnabled = isDevelopmentEnabled(context);
        if (developmentEnabled != null) {
            addDevelopmentItem(items, R.string.development_mode, !developmentEnabled);
        }

        // Always added, because the passcode check has no null case.
        addPasscodeItem(items, DeviceUtils.isDeviceSecured(context));

        Boolean deviceEncrypted = isDeviceEncrypted(context);
        if (deviceEncrypted != null) {
            addEncryptionItem(items, deviceEncrypted);
        }

        Boolean NfcEnabled = isNfcEnabled(context);
        AppLogger.logInfoDebug("NFC", "isNfcEnabled = " + NfcEnabled);
        if (NfcEnabled != null) {
            // NFC that is on makes the item insecure, and the Beam item below is negated the same
            // way.
            addNfcItem(items, !NfcEnabled, R.string.nfc);
        }

        Boolean NfcBeamEnabled = isNfcBeamEnabled(context);
        AppLogger.logInfoDebug("NFC", "isNfcBeamEnabled = " + NfcBeamEnabled);
        if (NfcBeamEnabled != null) {
            addNfcItem(items, !NfcBeamEnabled, R.string.android_beam);
        }

        // Needs a successful consent response and a resolvable Verify Apps screen. Here, enabled
        // means consent was granted.
        if (VerifyAppsManager.getInstance().isVerifyAppsAvailable()) {
            addGoogleProtectItem(items, R.string.google_protect, VerifyAppsManager.getInstance().isConsentGiven());
        }
        return items;
    }

    /**
     * Each item gets a fresh Intent that carries only the given action string.
     */
    private static void addItem(final ArrayList<AuditItem> items,
            final int titleRes,
            final int descriptionRes,
            final int actionRes,
            final String action,
            final boolean isEnabled) {

        AuditItem item = new AuditItem();

        item.setTitleRes(titleRes);
        item.setDescriptionRes(descriptionRes);
        item.setActionRes(actionRes);

        item.setIntent(new Intent(action));

        item.setEnabled(isEnabled);

        items.add(item);
    }

    private static void addDevelopmentItem(final ArrayList<AuditItem> items,
            final int titleRes,
            final boolean isEnabled) {

        // A secure development item gets description -1, which openAuditItem treats as nothing to
        // open. An insecure one gets the view label.
        addItem(items, titleRes, isEnabled ? -1 : R.string.view,
                R.string.turn_off,
                Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, isEnabled);
    }

    private static void addEncryptionItem(final ArrayList<AuditItem> items, final boolean isEnabled) {

        addItem(items, R.string.device_encryption, R.string.view,
                R.string.turn_on,
                Settings.ACTION_SECURITY_SETTINGS, isEnabled);
    }

    private static void addNfcItem(final ArrayList<AuditItem> items, final boolean isEnabled, final int titleRes) {
        // From Jelly Bean on, the item opens the NFC settings screen, and earlier versions use the
        // wireless settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            addItem(items, titleRes, R.string.view,
                    R.string.turn_off, Settings.ACTION_NFC_SETTINGS, isEnabled);
        } else {
            addItem(items, titleRes, R.string.view,
                    R.string.turn_off, Settings.ACTION_WIRELESS_SETTINGS, isEnabled);
        }
    }

    private static boolean isSettingEnabled(final Context context, final String setting) {
        boolean isEnabled;
        // A missing setting counts as 0, so only a stored value of exactly 1 is reported as
        // enabled.
        isEnabled = Settings.Secure.getInt(context.getContentResolver(), setting, 0) == 1;
        return isEnabled;
    }

    private static Boolean isDevelopmentEnabled(final Context context) {
        Boolean hidden = null;
        // Devices matched by either DeviceUtils check return null and get no development item. The
        // global setting is read from Jelly Bean MR1 on, and the secure one before that.
        if (!DeviceUtils.isAmazonDevice() && !DeviceUtils.isFujitsuDevice()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                hidden = isSettingEnabled(context, Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED);
            } else {
                hidden = isSettingEnabled(context, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED);
            }
        }
        return hidden;
    }

    /**
     * Uses the plain ENABLE_GOOGLE_PROTECT action rather than a settings action, and
     * AuditItem.canOpen and openAuditItem both test for that string.
     */
    private static void addGoogleProtectItem(final ArrayList<AuditItem> items, final int titleRes, final boolean isEnabled) {
        addItem(items, titleRes, R.string.view,
                R.string.turn_on, "ENABLE_GOOGLE_PROTECT", isEnabled);

    }

    private static void addPasscodeItem(final ArrayList<AuditItem> items, final boolean isEnabled) {
        addItem(items, R.string.device_passcode, R.string.view,
                R.string.add,
                Settings.ACTION_SECURITY_SETTINGS, isEnabled);
    }

    /**
     * Maps the storage encryption state named in each log message to a result. Unsupported and
     * unknown values give null, so no encryption item is added. Inactive gives false, and
     * activating and every active variant give true.
     */
    private static Boolean isDeviceEncrypted(final Context context) {
        Boolean isEncrypted = null;
        final int state = DeviceUtils.getStorageEncryptionStatus(context);
        switch (state) {
            case 0:
                AppLogger.logInfo(SecurityAuditItemsBuilder.class, "isDeviceEncrypted matched state: ENCRYPTION_STATUS_UNSUPPORTED");
                break;
            case 1:
                AppLogger.logInfoDebug(SecurityAuditItemsBuilder.class, "isDeviceEncrypted matched state: ENCRYPTION_STATUS_INACTIVE");
                isEncrypted = false;
                break;
            case 2:
                AppLogger.logInfoDebug(SecurityAuditItemsBuilder.class, "isDeviceEncrypted matched state: ENCRYPTION_STATUS_ACTIVATING");
                isEncrypted = true;
                break;
            case 3:
                AppLogger.logInfoDebug(SecurityAuditItemsBuilder.class, "isDeviceEncrypted matched state: ENCRYPTION_STATUS_ACTIVE");
                isEncrypted = true;
                break;
            case 4:
                AppLogger.logInfoDebug(SecurityAuditItemsBuilder.class, "isDeviceEncrypted matched state: ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY");
                isEncrypted = true;
                break;
            case 5:
                AppLogger.logInfoDebug(SecurityAuditItemsBuilder.class, "isDeviceEncrypted matched state: ENCRYPTION_STATUS_ACTIVE_PER_USER");
                isEncrypted = true;
                break;
            default:
                AppLogger.reportError(SecurityAuditItemsBuilder.class, "isDeviceEncrypted matched an unknown state: " + state);
                break;
        }

        return isEncrypted;
    }

    /**
     * null when the device has no NFC adapter or runs below Jelly Bean, and then no NFC item is
     * added.
     */
    private static Boolean isNfcEnabled(final Context context) {
        Boolean isEnabled = null;
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        AppLogger.logInfoDebug("NFC", "Checking isNfcEnabled. Adapter = " + adapter);

        if (adapter != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                isEnabled = adapter.isEnabled();
            }
        }
        return isEnabled;
    }

    /**
     * Follows the same rules as isNfcEnabled, but reports whether Android Beam push is enabled.
     */
    private static Boolean isNfcBeamEnabled(final Context context) {
        Boolean isEnabled = null;
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        AppLogger.logInfoDebug("NFC", "Checking isNfcBeamEnabled. Adapter = " + adapter);

        if (adapter != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                isEnabled = adapter.isNdefPushEnabled();
            }
        }
        return isEnabled;
    }
}
