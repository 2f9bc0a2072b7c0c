package unnamed;

/**
 * Matches all byte signatures against one dex file's bytes.
 */
final class DexBytesMatchFunc implements StreamFunction {
    private final ApkScanTask.ScannerRunner runner;

    DexBytesMatchFunc(ApkScanTask.ScannerRunner runner) {
        this.runner = runner;
    }

    @Override
    public Object call(Object obj) {
        return this.runner.matchBytes((byte[]) obj);
    }
}
