/*
 * Telemetry payload of type MWAC carrying one DetectionReport, serialized by Gson under the key
 * mwac alongside the base, header and license data passed to Telemetry. isEnabled lets it through
 * only when the pref_key_help_us preference is enabled and a report is present, so a null report
 * is never sent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.statistics.nebula.TelemetryType;
import org.malwarebytes.antimalwarf.common.statistics.nebula.payload.Telemetry;
import org.malwarebytes.antimalwarf.common.util.Prefs;

public class MwacTelemetry extends Telemetry {
	@SerializedName(value = "mwac")
	private DetectionReport mwacData;

	public MwacTelemetry(BaseTelemetry baseTelemetry, TelemetryHeader telemetryHeader, LicenseInfo licenseInfo, DetectionReport mwacData) {
		super(TelemetryType.MWAC, baseTelemetry, telemetryHeader, licenseInfo);
		this.mwacData = mwacData;
	}

	@Override
	public boolean isEnabled() {
		return Prefs.isEnabledByRes(R.string.pref_key_help_us) && mwacData != null;
	}
}
