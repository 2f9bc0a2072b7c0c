package unnamed;

import android.content.Context;

import org.malwarebytes.antimalwarf.common.statistics.nebula.client.TelemetryClient;
import org.malwarebytes.antimalwarf.security.scanner.model.object.phishing.PhishingScanResult;
import org.malwarebytes.antimalwarf.security.scanner.task.PhishingHit;

/**
 * Reports the dangerous links a browser scan found to the telemetry server as MWAC detections,
 * one report a link. The telemetry client sends them only while the user lets the app help.
 */
final class PhishingTelemetry {
    private PhishingTelemetry() {
    }

    static void sendPhishingDetection(Context context, PhishingScanResult result) {
        for (PhishingHit hit : result.getHits()) {
            TelemetryClient.sendMwac(context, new DetectionReport(result.getDetectionProcess(), hit.getLink()));
        }
    }
}
