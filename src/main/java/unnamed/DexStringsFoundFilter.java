/*
 * Stateless filter shared through INSTANCE, used in the dex string-signature stage. It keeps only
 * responses other than NIL_RESPONSE, as decided by isDexStringsFound.
 */
package unnamed;

import rx.functions.Func1;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class DexStringsFoundFilter implements Func1 {
    static final Func1 INSTANCE = new DexStringsFoundFilter();

    private DexStringsFoundFilter() {
    }

    @Override
    public Object call(Object obj) {
        return ApkScanTask.ScannerRunner.isDexStringsFound((ScannerResponse) obj);
    }
}
