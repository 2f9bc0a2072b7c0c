/*
 * Stateless filter shared through INSTANCE. It passes a response on only when isApkHashFound
 * reports that it is not NIL_RESPONSE.
 */
package unnamed;

import rx.functions.Func1;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class ApkHashFoundFilter implements Func1 {
    static final Func1 INSTANCE = new ApkHashFoundFilter();

    private ApkHashFoundFilter() {
    }

    @Override
    public Object call(Object obj) {
        return ApkScanTask.ScannerRunner.isApkHashFound((ScannerResponse) obj);
    }
}
