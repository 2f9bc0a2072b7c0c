package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

/**
 * Adds each found signature to the shared result via mergeIfHigher, changing the result in place.
 */
final class ResponseAddConsumer implements csq {
    private final ScannerResponse response;

    ResponseAddConsumer(ScannerResponse response) {
        this.response = response;
    }

    @Override
    public void a(Object item) {
        ScanMethods.addResponse(this.response, (MalwareSignature) item);
    }
}
