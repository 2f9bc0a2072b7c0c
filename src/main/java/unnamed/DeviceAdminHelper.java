package unnamed;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.receiver.AdminReceiver;

/**
 * The app's device admin, held by AdminReceiver: asks the user to turn it on or turns it off, and
 * with it active locks the device and sets its screen password for the SMS commands.
 */
public class DeviceAdminHelper {

    private static final int REQUEST_CODE_ADMIN = 3021;

    private final Context context = HydraApp.getAppContext();
    private final DevicePolicyManager policyManager =
            (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    private final ComponentName admin = new ComponentName(context, AdminReceiver.class);

    public boolean isAdminActive() {
        return policyManager.isAdminActive(admin);
    }

    /**
     * Opens the system screen that asks the user to turn the device admin on; the answer comes
     * back to the activity's onActivityResult under getRequestCode.
     */
    public void requestAdmin(Activity activity) {
        activity.startActivityForResult(createRequestIntent(), REQUEST_CODE_ADMIN);
    }

    /**
     * As requestAdmin(Activity), with the answer coming back to the fragment.
     */
    public void requestAdmin(Fragment fragment) {
        fragment.startActivityForResult(createRequestIntent(), REQUEST_CODE_ADMIN);
    }

    public int getRequestCode() {
        return REQUEST_CODE_ADMIN;
    }

    /**
     * Null when the result is not the answer to requestAdmin; else whether the user turned the
     * device admin on. The answer ends the pending request.
     */
    public Boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_ADMIN) {
            return null;
        }
        HydraApp.getInstance().setDeviceAdminRequestPending(false);
        return resultCode == Activity.RESULT_OK;
    }

    public void removeAdmin() {
        policyManager.removeActiveAdmin(admin);
    }

    public void lockDevice() {
        policyManager.lockNow();
    }

    /**
     * False when the system refuses the password, as it does for a password below its quality
     * rules or, on newer systems, when a password is already set.
     */
    public boolean setPassword(String password) {
        try {
            return policyManager.resetPassword(password, 0);
        } catch (SecurityException e) {
            AppLogger.logErrorThrowable(this, "setPassword", e);
            return false;
        }
    }

    private Intent createRequestIntent() {
        return new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin)
                .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, context.getString(R.string.device_admin_explanation));
    }
}
