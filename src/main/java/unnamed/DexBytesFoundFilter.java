/*
 * Stateless filter shared through INSTANCE, used in the dex byte-signature stage. It keeps only
 * responses other than NIL_RESPONSE, as decided by isDexBytesFound.
 */
package unnamed;

import rx.functions.Func1;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class DexBytesFoundFilter implements Func1 {
    static final Func1 INSTANCE = new DexBytesFoundFilter();

    private DexBytesFoundFilter() {
    }

    @Override
    public Object call(Object obj) {
        return ApkScanTask.ScannerRunner.isDexBytesFound((ScannerResponse) obj);
    }
}
