/*
 * Supplies the billing button label and starts the premium billing flow for an activity context.
 * Other contexts, and the payload, are ignored, because startBilling takes an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.profile.PremiumActivity;

public class NoPremiumSolution extends Solution {
	static public String getActionText(Context context) {
		return context.getString(R.string.premium_page_billing_button_text);
	}

	@Override
	protected Analytics.SolutionLabels getLabel() {
		return Analytics.SolutionLabels.NO_PREMIUM;
	}

	@Override
	public void perform(Context context, Object payload) {
		if (isActivity(context)) {
			PremiumActivity.startBilling((Activity) context);
		}
	}
}
