/*
 * Rx filter predicate for the last scanAllApps stage that keeps every response other than the
 * NIL_RESPONSE instance, through RansomwareScanner.isFound.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.functions.Func1;

final class ResponseFoundFilter implements Func1 {
    static final Func1 INSTANCE = new ResponseFoundFilter();

    private ResponseFoundFilter() {
    }

    @Override
    public Object call(Object arg) {
        return RansomwareScanner.isFound((ScannerResponse) arg);
    }
}
