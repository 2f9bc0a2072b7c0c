/*
 * Rx filter predicate for the second scanAllApps stage that keeps only the responses
 * ScannerResponse.isThreatResponse accepts, through RansomwareScanner.isActualResponse.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.functions.Func1;

final class ResponseNotEmptyFilter implements Func1 {
    static final Func1 INSTANCE = new ResponseNotEmptyFilter();

    private ResponseNotEmptyFilter() {
    }

    @Override
    public Object call(Object arg) {
        return RansomwareScanner.isActualResponse((ScannerResponse) arg);
    }
}
