package unnamed;

import com.google.gson.annotations.SerializedName;

import org.malwarebytes.antimalwarf.common.statistics.nebula.detection.MwacDetectionProcess;

/**
 * One dangerous link the phishing protection found: where it was found (scan type and source)
 * and the link.
 */
public class DetectionReport {
    @SerializedName(value = "scan_type")
    private final String scanType;
    @SerializedName(value = "source")
    private final String source;
    @SerializedName(value = "url")
    private final String url;

    public DetectionReport(MwacDetectionProcess process, String url) {
        this.scanType = process.getScanType();
        this.source = process.getSource();
        this.url = url;
    }
}
