/*
 * Rx filter predicate for the first scanAllApps stage that keeps only the responses
 * ScannerResponse.isThreatResponse accepts, through RansomwareScanner.isFlagged.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.functions.Func1;

final class ResponseFlagFilter implements Func1 {
    static final Func1 INSTANCE = new ResponseFlagFilter();

    private ResponseFlagFilter() {
    }

    @Override
    public Object call(Object arg) {
        return RansomwareScanner.isFlagged((ScannerResponse) arg);
    }
}
