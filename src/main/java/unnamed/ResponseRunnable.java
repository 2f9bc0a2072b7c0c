/*
 * Runnable that, when run, passes the ScannerResponse captured at construction to the static
 * MalwareRemovalHelper.whitelistResponse.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class ResponseRunnable implements Runnable {
    private final ScannerResponse response;

    ResponseRunnable(ScannerResponse response) {
        this.response = response;
    }

    @Override
    public void run() {
        MalwareRemovalHelper.whitelistResponse(response);
    }
}
