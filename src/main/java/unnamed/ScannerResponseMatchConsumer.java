/*
 * Consumer bound to one ScannerResponse: casts each input to MalwareSignature and calls
 * PackageMalwareScanner.addMatch with that response and signature.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class ScannerResponseMatchConsumer implements Consumer {
    private final ScannerResponse response;

    ScannerResponseMatchConsumer(ScannerResponse response) {
        this.response = response;
    }

    @Override
    public void accept(Object signature) {
        PackageMalwareScanner.addMatch(response, ((MalwareSignature) signature));
    }
}
