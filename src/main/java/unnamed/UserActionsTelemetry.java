/*
 * Telemetry payload of type USER_ACTIONS wrapping one UserEvent, serialized by Gson under the key
 * event. isEnabled requires the pref_key_help_us preference, a non-null event and
 * UserEvent.isValid, so events with an empty category, type or payload are not sent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.statistics.nebula.TelemetryType;
import org.malwarebytes.antimalwarf.common.statistics.nebula.payload.Telemetry;
import org.malwarebytes.antimalwarf.common.util.Prefs;

public class UserActionsTelemetry extends Telemetry {
	@SerializedName(value = "event")
	private UserEvent event;

	public UserActionsTelemetry(BaseTelemetry baseTelemetry, TelemetryHeader telemetryHeader,
	                            LicenseInfo licenseInfo, UserEvent event) {
		super(TelemetryType.USER_ACTIONS, baseTelemetry, telemetryHeader, licenseInfo);
		this.event = event;
	}

	@Override
	public boolean isEnabled() {
		return Prefs.isEnabledByRes(R.string.pref_key_help_us) && event != null && event.isValid();
	}
}
