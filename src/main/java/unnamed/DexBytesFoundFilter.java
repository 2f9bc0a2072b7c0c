package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

/**
 * Keeps only byte-scan responses that are not NIL_RESPONSE, passing hits downstream.
 */
final class DexBytesFoundFilter implements StreamFunction {
    static final StreamFunction INSTANCE = new DexBytesFoundFilter();

    private DexBytesFoundFilter() {
    }

    @Override
    public Object call(Object obj) {
        return ApkScanTask.ScannerRunner.isDexBytesFound((ScannerResponse) obj);
    }
}
