package unnamed;

import org.malwarebytes.antimalwarf.common.statistics.nebula.detection.MwacDetectionProcess;

/**
 * A text to scan for phishing links, with where it came from.
 */
public interface DetectionSource {
    /**
     * The text as received.
     */
    String getBody();

    /**
     * The text joined into one line of single spaces, for matching.
     */
    String getNormalizedBody();

    /**
     * How many parts the text arrived in (an SMS may come in several).
     */
    int getPartCount();

    MwacDetectionProcess getDetectionProcess();
}
