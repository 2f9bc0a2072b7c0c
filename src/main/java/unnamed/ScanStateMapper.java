/*
 * Stateless shared Mapper that casts its input to ScanStateHolder.ScanState and returns
 * ScanStateHolder.getState for it.
 */
package unnamed;

final class ScanStateMapper implements Mapper {
    static final Mapper INSTANCE = new ScanStateMapper();

    private ScanStateMapper() {
    }

    @Override
    public Object apply(Object scanState) {
        return ScanStateHolder.getState((ScanStateHolder.ScanState) scanState);
    }
}
