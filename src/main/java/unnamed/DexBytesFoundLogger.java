package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

/**
 * Logs a fixed line when a dex bytes match is found; the response itself is not logged.
 */
final class DexBytesFoundLogger implements csq {
    static final csq INSTANCE = new DexBytesFoundLogger();

    private DexBytesFoundLogger() {}

    @Override
    public void a(Object item) {
        ScanMethods.logDexBytesFound((ScannerResponse) item);
    }
}
