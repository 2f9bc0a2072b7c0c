/*
 * Labels and performs the fix for missing accessibility. It opens the system accessibility
 * settings when some activity can handle that intent, and otherwise shows a dialog saying the
 * settings screen is missing. perform ignores the payload and always goes through
 * openAccessibilitySettings, which has package access so other classes here can call it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;

public class OpenAccessibilitySolution extends Solution {
	static public String getActionText(Context context) {
		return context.getString(R.string.fix_method_action_name_open_accessibility);
	}

	static void openAccessibilitySettings(Context context) {
		Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);

		// Resolving first avoids the ActivityNotFoundException that startActivity throws when no
		// activity matches the intent.
		if (HydraApp.getAppPackageManager().resolveActivity(intent, 0) != null) {
			context.startActivity(intent);
		} else {
			new MaterialDialog.Builder(context)
					.title(R.string.a11y_settings_missing_title)
					.content(R.string.a11y_settings_missing_content)
					.positiveText(android.R.string.ok)
					.iconRes(R.mipmap.ic_launcher)
					.build()
					.show();
		}
	}

	@Override
	protected Analytics.SolutionLabels getLabel() {
		return Analytics.SolutionLabels.NO_ACCESSIBILITY;
	}

	@Override
	public void perform(Context context, Object payload) {
		openAccessibilitySettings(context);
	}

	@Override
	public String toString() {
		// Uses the application instance for the label because toString is given no context.
		return "Solution -> OpenAccessibilitySolution { " + getActionText(HydraApp.getInstance()) + " }";
	}
}
