package unnamed;

/**
 * Matches all string signatures against one decoded dex text.
 */
final class DexStringsMatchFunc implements StreamFunction {
    private final ApkScanTask.ScannerRunner runner;

    DexStringsMatchFunc(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public Object call(Object obj) {
        return this.runner.matchStrings((String) obj);
    }
}
