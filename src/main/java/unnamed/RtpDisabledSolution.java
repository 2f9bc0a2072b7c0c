/*
 * Enables real-time protection in one step. perform saves the enabled status, asks the boot
 * receiver to start all services, confirms with a short toast, sends a local broadcast to
 * in-process listeners, and asks the widget to refresh. The payload is unused.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;
import org.malwarebytes.antimalwarf.common.enums.FeatureStatus;
import org.malwarebytes.antimalwarf.common.receiver.OnBootReceiver;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.widget.WidgetService;

public class RtpDisabledSolution extends Solution {
	static public String getActionText(Context context) {
		return context.getString(R.string.fix_method_action_name_enable_rtp);
	}

	@Override
	protected Analytics.SolutionLabels getLabel() {
		return Analytics.SolutionLabels.RTP_DISABLED;
	}

	@Override
	public void perform(Context context, Object payload) {
		// The status is saved before any broadcast goes out, and the current hasAnyPremium result
		// is passed with it.
		Prefs.setRealtimeProtectionStatus(FeatureStatus.ENABLED,
				PremiumStore.getInstance().hasAnyPremium());

		// The intent names OnBootReceiver as its component, so only that receiver gets it.
		context.sendBroadcast(new Intent("org.malwarebytes.antimalwarf.START_ALL_SERVICES", null, context,
				OnBootReceiver.class));
		Toast.makeText(context, context.getString(R.string.toast_realtime_protection_enabled), Toast.LENGTH_SHORT).show();

		Intent intent = new Intent("org.malwarebytes.antimalwarf.RTP_ENABLED");
		// A local broadcast stays within this app's process, unlike the broadcast above.
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

		WidgetService.sendAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	}
}
