/*
 * Stateless shared Mapper that casts its input to ScanInfo and returns its getShouldContinue
 * value.
 */
package unnamed;

final class ShouldContinueFunction implements Mapper {
    static final Mapper INSTANCE = new ShouldContinueFunction();

    private ShouldContinueFunction() {
    }

    @Override
    public Object apply(Object scanInfo) {
        return ((ScanInfo) scanInfo).getShouldContinue();
    }
}
