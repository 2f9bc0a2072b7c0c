/*
 * Process-wide holder for a ScannerResponse list. A single instance, created when getInstance
 * first loads HolderSingleton, stores the list reference exactly as given. getResponses returns
 * null before any call to setResponses and after clearResponses.
 */
package unnamed;

import java.util.List;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

/**
 * Singleton class for holding list of
 * {@link org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse}s.
 */
public class ScannerResponseHolder {

    private List<ScannerResponse> responses;

    private ScannerResponseHolder() {
    }

    public static ScannerResponseHolder getInstance() {
        return HolderSingleton.instance;
    }

    public void setResponses(List<ScannerResponse> responses) {
        this.responses = responses;
    }

    public List<ScannerResponse> getResponses() {
        return responses;
    }

    public void clearResponses() {
        this.responses = null;
    }

    static class HolderSingleton {

        private static final ScannerResponseHolder instance = new ScannerResponseHolder();
    }
}
