/*
 * Intro screen that waits for the storage permission. Its exit button asks the intro manager to
 * exit. Its settings button re-requests whatever required permissions are still missing, or
 * reports success when none are. A storage denial with no rationale to show opens the app details
 * settings screen. onResume re-checks storage, so returning from settings with the permission
 * granted moves the intro on.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;

public class IntroPermissionDeniedFragment
extends IntroFragment
implements View.OnClickListener {
    /**
     * The arguments bundle is empty, and nothing here reads it back.
     */
    public static IntroPermissionDeniedFragment newInstance() {
        Bundle bundle = new Bundle();
        IntroPermissionDeniedFragment introPermissionDeniedFragment = new IntroPermissionDeniedFragment();
        introPermissionDeniedFragment.setArguments(bundle);
        return introPermissionDeniedFragment;
    }

    @Override
    protected boolean onPermissionChecked(PermissionsHelper.Permission permission, int result) {
        // Returns true only for a denied WRITE_EXTERNAL_STORAGE result, even when no settings
        // screen is opened.
        boolean handled = true;
        if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission.constant) && result == PackageManager.PERMISSION_DENIED) {
            // Permanently denied: send the user to the app's system settings screen
            if (!this.shouldShowRequestPermissionRationale(permission.constant)) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", HydraApp.getInstance().getPackageName(), null));
                this.startActivityForResult(intent, 341);
                Toast.makeText(this.getContext(), R.string.permissions_grant_app_info_toast_text, Toast.LENGTH_LONG).show();
            }
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected String getAnalyticsPageName() {
        return this.getString(R.string.analytics_fragment_page_intro_permission_denied);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any id other than the two buttons is ignored.
        switch (view.getId()) {
            case R.id.intro_permission_denied_exit_button: {
                this.introManager.onExitRequested();
                break;
            }
            case R.id.intro_permission_denied_settings_button: {
                // Re-checks every required permission, not just storage, so all those still
                // missing are requested together.
                List list = PermissionsHelper.getMissingPermissions(PermissionsHelper.getRequiredPermissions());
                // An empty list (for example, everything was granted in settings in the meantime)
                // lets the intro proceed without a request.
                if (list.isEmpty()) {
                    this.introManager.onPermissionsGranted();
                    break;
                }
                PermissionsHelper.requestDeniedPermissions(this, list);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IntroPermissionDeniedBinding introPermissionDeniedBinding = (IntroPermissionDeniedBinding)DataBindingUtil.inflate(layoutInflater, R.layout.intro_permission_denied, viewGroup, false);
        // This fragment is the binding's click listener, so the layout's clicks arrive in onClick.
        introPermissionDeniedBinding.setClickListener(this);
        return introPermissionDeniedBinding.getRoot();
    }

    @Override
    public void onResume() {
        // Runs on every return to the fragment, including coming back from the settings screen
        // opened above, so a grant made there is noticed without a click.
        super.onResume();
        if (PermissionsHelper.isGranted(PermissionsHelper.Permission.STORAGE)) {
            this.introManager.onPermissionsGranted();
        }
    }
}
