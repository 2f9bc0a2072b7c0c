/*
 * Rx filter predicate for scanRequest that keeps a ScannerResponse only when it is not the
 * NIL_RESPONSE instance, through RansomwareScanner.isDetected.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.functions.Func1;

final class ResponseActualFilter implements Func1 {
    static final Func1 INSTANCE = new ResponseActualFilter();

    private ResponseActualFilter() {
    }

    @Override
    public Object call(Object arg) {
        return RansomwareScanner.isDetected((ScannerResponse) arg);
    }
}
