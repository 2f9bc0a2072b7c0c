/*
 * Merges each signature found by the poly heuristics scan into the shared result; unlike the
 * component consumer, it builds the response without package info.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.functions.Action1;

final class ResponseAddConsumer implements Action1 {
    private final ScannerResponse response;

    ResponseAddConsumer(ScannerResponse response) {
        this.response = response;
    }

    @Override
    public void call(Object item) {
        ScanMethods.addResponse(this.response, (MalwareSignature) item);
    }
}
