/*
 * Answers device-level questions by querying Android system services. It covers density bucket,
 * manufacturer, screen and interaction state, running services, storage encryption, lock-screen
 * security, storage paths, telephony and SMS support. The methods are stateless;
 * getStorageEncryptionStatus consults isDeviceSecured, and getStoragePaths appends the volume UUID
 * from getSdCardUUID. Some methods reach services through a passed Context, others through
 * HydraApp.getSystemServiceByName.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.malwarebytes.antimalwarf.common.HydraApp;

public class DeviceUtils {

	/**
	 * Thresholds are checked from highest down, so each density lands in the highest bucket it
	 * reaches. For example, 2.625 gives xxhdpi, 1.3 gives mdpi, and anything below 1, including 0
	 * or a negative value, gives ldpi.
	 */
	public static String getDensityBucket(float density) {
		if (density >= 4) {
			return "xxxhdpi";
		} else if (density >= 3) {
			return "xxhdpi";
		} else if (density >= 2) {
			return "xhdpi";
		} else if (density >= 1.5) {
			return "hdpi";
		} else if (density >= 1) {
			return "mdpi";
		}
		return "ldpi";
	}

	public static boolean isFujitsuDevice() {
		// Lowercasing with a fixed English locale keeps the substring match independent of the
		// device's default locale.
		return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("fujitsu");
	}

	public static boolean isAmazonDevice() {
		return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("amazon");
	}

	/**
	 * Uses the same manufacturer test as isAmazonDevice and also requires API level 21 or higher.
	 */
	public static boolean isAmazonOnLollipop() {
		return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("amazon") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	public static boolean isScreenOn(final Context context) {
		final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// isInteractive exists from API 20; older versions fall back to isScreenOn.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? pm.isInteractive() : pm.isScreenOn();
	}

	private static boolean hasActivityFor(final Context context, final Intent intent) {
		// MATCH_DEFAULT_ONLY limits the query to activities accepting the default category, which
		// are the ones an implicit startActivity can reach.
		return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
	}

	public static boolean isServiceRunning(final Context context, final Class<? extends Service> serviceClass) {
		final ActivityManager actvityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (actvityManager != null) {
			// Integer.MAX_VALUE asks for every running service. The match compares class names
			// only, not the package of the running component.
			for (final ActivityManager.RunningServiceInfo service : actvityManager.getRunningServices(Integer.MAX_VALUE)) {
				if (serviceClass.getName().equals(service.service.getClassName())) {
					return true;
				}
			}
		}
		return false;
	}

	public static int getStorageEncryptionStatus(final Context context) {
		final DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
		if (devicePolicyManager == null) {
			AppLogger.logInfo(DeviceUtils.class, "DEVICE_POLICY_SERVICE does not exist for this device");
			return DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED;
		}
		// Before API 23, an inactive status on a device without a secure lock is reported as
		// unsupported. For example, on API 22 an INACTIVE status with no lock pattern and no
		// secure keyguard becomes UNSUPPORTED, while the same device with a PIN keeps INACTIVE.
		int encryptionStatus = devicePolicyManager.getStorageEncryptionStatus();
		if (encryptionStatus == DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
				&& !isDeviceSecured(context)) {
			encryptionStatus = DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED;
		}
		return encryptionStatus;
	}

	public static boolean isDeviceSecured(final Context context) {
		// True if either check reports a secure lock. From API 23 both checks end up asking
		// KeyguardManager.
		return isLockPatternEnabled(context) || isKeyguardSecure(context);
	}

	private static boolean isLockPatternEnabled(final Context context) {
		final ContentResolver contentResolver = context.getContentResolver();
		boolean isSecured = false;

		try {
			// From API 23 the keyguard's isDeviceSecure decides. Earlier versions read the
			// LOCK_PATTERN_ENABLED secure setting, where only the value 1 counts as enabled.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				final KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
				isSecured = keyguardManager != null && keyguardManager.isDeviceSecure();
			} else {
				isSecured = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCK_PATTERN_ENABLED) == 1;
			}
		} catch (Settings.SettingNotFoundException ignored) {
			// Keyboard security will be tested too if this failed
		}

		return isSecured;
	}

	private static boolean isKeyguardSecure(final Context context) {
		final KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		return keyguardManager != null && keyguardManager.isKeyguardSecure();
	}

	public static List<String> getStoragePaths() {
		// Starts from a mutable copy of the default root paths, so add works and the shared array
		// constant is left untouched.
		final List<String> storagePaths = new ArrayList<>(Arrays.asList(
				StorageConstants.StorageRoots.DEFAULT.paths));

		String sdCardUUID = getSdCardUUID();
		// /storage/<uuid> is appended only when a UUID was found; getSdCardUUID returns an empty
		// string otherwise.
		if (!TextUtils.isEmpty(sdCardUUID)) {
			storagePaths.add("/storage/" + sdCardUUID);
		}
		return storagePaths;
	}

	// Returns the first UUID reported by the storage volumes, read via reflection
	public static String getSdCardUUID() {
		StorageManager sm = (StorageManager) HydraApp.getSystemServiceByName(Context.STORAGE_SERVICE);
		String uuid = "";
		// Each reflective lookup or call that fails is logged and leaves its handle or result
		// null. Later steps skip null handles, so such failures end in an empty string rather than
		// an exception.
		Class<?> storageVolumeClazz = null;
		try {
			storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
		} catch (ClassNotFoundException e) {
			AppLogger.logError("AndroidUtils", "getSdCardUUID", "storage volumes", e);
		}
		Method getVolumeList = null;
		Method getUuid = null;
		try {
			getVolumeList = sm.getClass().getMethod("getVolumeList");
		} catch (NoSuchMethodException e) {
			AppLogger.logError("AndroidUtils", "getSdCardUUID", "volume list", e);
		}
		if (storageVolumeClazz != null) {
			try {
				getUuid = storageVolumeClazz.getMethod("getUuid");
			} catch (NoSuchMethodException e) {
				AppLogger.logError("AndroidUtils", "getSdCardUUID", "Storage volumes", e);
			}
		}
		Object result = null;
		try {
			result = getVolumeList != null ? getVolumeList.invoke(sm, new Object[0]) : null;
		} catch (IllegalAccessException e) {
			AppLogger.logError("AndroidUtils", "getSdCardUUID", "Volume List", e);
		} catch (InvocationTargetException e) {
			AppLogger.logError("AndroidUtils", "getSdCardUUID", "Volume List", e);
		}

		// getVolumeList returns an array, read through java.lang.reflect.Array so its element type
		// is not needed at compile time. Volumes whose UUID is null are passed over, and the loop
		// stops at the first non-null UUID.
		final int length = result != null ? Array.getLength(result) : 0;
		for (int i = 0; i < length; i++) {
			final Object storageVolumeElement = Array.get(result, i);
			String uuidString = null;
			try {
				uuidString = (String) (getUuid != null ? getUuid.invoke(storageVolumeElement, new Object[0])
						: null);
			} catch (IllegalAccessException e) {
				AppLogger.logError("AndroidUtils", "getSdCardUUID", "Uuid Loop", e);
			} catch (InvocationTargetException e) {
				AppLogger.logError("AndroidUtils", "getSdCardUUID", "Uuid Loop", e);
			}
			if (uuidString != null) {
				uuid = uuidString;
				break;
			}
		}

		return uuid;
	}

	public static boolean hasTelephony(final Context context) {
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			// Any radio type other than PHONE_TYPE_NONE, such as GSM or CDMA, counts as telephony;
			// a missing TelephonyManager also gives false.
			final int phoneType = tm.getPhoneType();
			return phoneType != TelephonyManager.PHONE_TYPE_NONE;
		}
		return false;
	}

	/**
	 * Uses the same API 20 split as isScreenOn, but gets PowerManager from
	 * HydraApp.getSystemServiceByName instead of a passed Context.
	 */
	public static boolean isDeviceInteractive() {
		final PowerManager pm = (PowerManager) HydraApp.getSystemServiceByName(Context.POWER_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
			return pm.isInteractive();
		} else {
			return pm.isScreenOn();
		}
	}

	public static boolean canSendSms(final Context context) {
		// An empty smsto: URI with ACTION_SENDTO matches SMS composer apps, so the result says
		// whether any such activity is installed.
		final Uri uri = Uri.parse("smsto:");
		final Intent i = new Intent(Intent.ACTION_SENDTO, uri);
		return hasActivityFor(context, i);
	}

	public static String getStringValue() {
		return "+.z5$;w)YG2G8ac!9\"{";
	}

	public static int getFixedCode() {
		return 2279983;
	}
}
