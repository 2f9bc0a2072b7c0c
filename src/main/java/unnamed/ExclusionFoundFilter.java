/*
 * Stateless filter shared through INSTANCE, used in the exclusions stage. It keeps only responses
 * other than NIL_RESPONSE, as decided by isExclusionFound.
 */
package unnamed;

import rx.functions.Func1;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class ExclusionFoundFilter implements Func1 {
    static final Func1 INSTANCE = new ExclusionFoundFilter();

    private ExclusionFoundFilter() {
    }

    @Override
    public Object call(Object obj) {
        return ApkScanTask.ScannerRunner.isExclusionFound((ScannerResponse) obj);
    }
}
