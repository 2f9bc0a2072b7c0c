package unnamed;

import org.malwarebytes.antimalwarf.common.statistics.nebula.detection.MwacDetectionProcess;

/**
 * A text that arrived in one part, such as shared text or a browser's page address.
 */
public class SimpleDetectionSource implements DetectionSource {
    private final String body;
    private final MwacDetectionProcess detectionProcess;

    public SimpleDetectionSource(String body, MwacDetectionProcess detectionProcess) {
        this.body = body;
        this.detectionProcess = detectionProcess;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getNormalizedBody() {
        return normalize(body);
    }

    @Override
    public int getPartCount() {
        return 1;
    }

    @Override
    public MwacDetectionProcess getDetectionProcess() {
        return detectionProcess;
    }

    /**
     * Turns every run of whitespace, line breaks included, into one space and trims the ends.
     * Null stays null.
     */
    static String normalize(String text) {
        return text == null ? null : text.replaceAll("\\s+", " ").trim();
    }
}
