/*
 * Intro screen that requests a list of permissions when its button is clicked. newInstance keeps
 * the list in a field and also stores it as a serializable argument, so onCreateView can restore
 * it when the fragment is recreated from its arguments. A denied result records the permission's
 * denied-once preference, and a storage denial is reported to the intro manager. An empty list
 * makes onResume report that no permissions are needed.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;
import org.malwarebytes.antimalwarf.common.util.Prefs;

public class IntroPermissionFragment
extends IntroFragment
implements View.OnClickListener {
    private IntroPermissionBinding binding;
    /**
     * Starts empty; filled either by newInstance or from the arguments in onCreateView.
     */
    private List<PermissionsHelper.Permission> permissions = new ArrayList<PermissionsHelper.Permission>();

    public static IntroPermissionFragment newInstance(List<PermissionsHelper.Permission> list) {
        IntroPermissionFragment introPermissionFragment = new IntroPermissionFragment();
        // A null list is treated as empty.
        if (list != null) {
            introPermissionFragment.permissions.addAll(list);
        }
        Bundle arguments = new Bundle();
        // Stores a copy, so later changes to the field do not alter the saved arguments.
        arguments.putSerializable("permissions", new ArrayList<PermissionsHelper.Permission>(introPermissionFragment.permissions));
        introPermissionFragment.setArguments(arguments);
        return introPermissionFragment;
    }

    @Override
    protected boolean onPermissionChecked(PermissionsHelper.Permission permission, int result) {
        boolean handled = true;
        // Only denials are handled here.
        if (result != PackageManager.PERMISSION_DENIED) {
            return false;
        }
        // Recorded for every denied permission, storage or not, before deciding whether the denial
        // is handled.
        Prefs.put(permission.prefKeyDeniedOnce, true);
        if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission.constant)) {
            this.introManager.onStoragePermissionDenied();
            return handled;
        }
        return false;
    }

    @Override
    protected String getAnalyticsPageName() {
        return this.getString(R.string.analytics_fragment_page_intro_permission);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View view) {
        PermissionsHelper.requestPermissions(this, this.permissions);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = this.getArguments();
        // Refills only when empty, so a fragment built by newInstance is not filled twice.
        if (this.permissions.isEmpty() && arguments != null && arguments.getSerializable("permissions") != null) {
            this.permissions.addAll((List<PermissionsHelper.Permission>)arguments.getSerializable("permissions"));
        }
        this.binding = (IntroPermissionBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_intro_permission, viewGroup, false);
        this.binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        // The binding gets the storage grant state once, at view creation.
        this.binding.setStorageGranted(PermissionsHelper.isGranted(PermissionsHelper.Permission.STORAGE));
        return this.binding.getRoot();
    }

    @Override
    public void onPause() {
        // Detached here and reattached in onResume, so clicks request permissions only while the
        // fragment is resumed.
        this.binding.permissionButton.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.binding.permissionButton.setOnClickListener(this);
        if (this.permissions.isEmpty()) {
            this.introManager.onNoPermissionsNeeded();
        }
    }
}
