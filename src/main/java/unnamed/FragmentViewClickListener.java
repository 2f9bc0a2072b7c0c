/*
 * Keeps the fragment referenced for as long as the listener stays attached to a view, and passes
 * the clicked view as the second argument.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import org.malwarebytes.antimalwarf.common.helper.PermissionsHelper;

/**
 * Forwards the view click and the captured fragment to PermissionsHelper.openAppSettings.
 */
public final class FragmentViewClickListener implements View.OnClickListener {

	private final Fragment fragment;

	public FragmentViewClickListener(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		PermissionsHelper.openAppSettings(this.fragment, view);
	}
}
