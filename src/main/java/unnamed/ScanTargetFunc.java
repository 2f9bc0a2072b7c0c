/*
 * Map step that scans one FileScanTarget through AnalysableFilesScanner.scanTarget, blocking until
 * the result arrives.
 */
package unnamed;

final class ScanTargetFunc implements ValueFunction {
    private final AnalysableFilesScanner owner;

    @Override
    public Object apply(Object value) {
        return this.owner.scanTarget((FileScanTarget)value);
    }

    ScanTargetFunc(AnalysableFilesScanner owner) {
        this.owner = owner;
    }
}
