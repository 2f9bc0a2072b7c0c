/*
 * Base for intro screens hosted by an activity that implements IntroManager: onAttach captures the
 * host as introManager, and onCreate retains the instance across configuration changes. Results
 * for request code 99 are walked permission by permission through onPermissionChecked, and the
 * manager is told the permissions are handled unless a subclass stops the walk.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;

public abstract class IntroFragment extends AnalyticsFragment {
    protected IntroManager introManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (!(context instanceof IntroManager)) {
            throw new RuntimeException("Intro fragment should be attached to a context that implements IntroManager");
        }

        introManager = (IntroManager) context;
    }

    public abstract boolean onBackPressed();

    /**
     * Returning true stops the result loop and suppresses onPermissionsHandled; the default false
     * lets every permission pass, so the manager is always notified.
     */
    protected boolean onPermissionChecked(PermissionsHelper.Permission permission, int result) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 99) {
            for (int i = 0; i < permissions.length; i++) {
                PermissionsHelper.Permission permission = PermissionsHelper.Permission.fromName(permissions[i]);
                // Names that fromName does not map are skipped; with empty arrays the loop does
                // nothing and the manager is still notified.
                if (permission == null) continue;
                if (onPermissionChecked(permission, grantResults[i])) {
                    return;
                }
            }
            introManager.onPermissionsHandled();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
