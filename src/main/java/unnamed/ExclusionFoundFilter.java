package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

/**
 * Keeps only exclusion responses that are not NIL_RESPONSE, passing hits downstream.
 */
final class ExclusionFoundFilter implements StreamFunction {
    static final StreamFunction INSTANCE = new ExclusionFoundFilter();

    private ExclusionFoundFilter() {
    }

    @Override
    public Object call(Object obj) {
        return ApkScanTask.ScannerRunner.isExclusionFound((ScannerResponse) obj);
    }
}
