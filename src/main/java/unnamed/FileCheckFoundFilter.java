/*
 * Stateless filter shared through INSTANCE. It lets a file-check response through only when
 * isFileCheckFound says it is not NIL_RESPONSE.
 */
package unnamed;

import rx.functions.Func1;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class FileCheckFoundFilter implements Func1 {
    static final Func1 INSTANCE = new FileCheckFoundFilter();

    private FileCheckFoundFilter() {
    }

    @Override
    public Object call(Object obj) {
        return ApkScanTask.ScannerRunner.isFileCheckFound((ScannerResponse) obj);
    }
}
