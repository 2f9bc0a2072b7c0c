/*
 * Telemetry payload of type MALWARE carrying a list of ThreatInfo entries, serialized by Gson
 * under the key threats. It is enabled only when the pref_key_help_us preference is on and the
 * list is non-null and non-empty.
 */
package unnamed;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.statistics.nebula.TelemetryType;
import org.malwarebytes.antimalwarf.common.statistics.nebula.payload.Telemetry;
import org.malwarebytes.antimalwarf.common.util.Prefs;

public class ThreatsTelemetry extends Telemetry {
	@SerializedName(value = "threats")
	private List<ThreatInfo> threats;

	public ThreatsTelemetry(BaseTelemetry baseTelemetry, TelemetryHeader telemetryHeader,
	                        LicenseInfo licenseInfo, List<ThreatInfo> threatsList) {
		super(TelemetryType.MALWARE, baseTelemetry, telemetryHeader, licenseInfo);
		this.threats = threatsList;
		// Logs "null" or the list size; threats and threatsList are the same reference at this
		// point.
		AppLogger.logInfoDebug(this, "Payload contains " + (threats == null ? "null" : threatsList.size()) + " threats");
	}

	@Override
	public boolean isEnabled() {
		return Prefs.isEnabledByRes(R.string.pref_key_help_us)
				&& threats != null && !threats.isEmpty();
	}
}
