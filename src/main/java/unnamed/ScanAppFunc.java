/*
 * Map step that scans one ScanInfo through AppsScanner.checkApp and emits its response.
 */
package unnamed;

final class ScanAppFunc implements ValueFunction {
    private final AppsScanner owner;

    @Override
    public Object apply(Object value) {
        return this.owner.checkApp((ScanInfo)value);
    }

    ScanAppFunc(AppsScanner owner) {
        this.owner = owner;
    }
}
