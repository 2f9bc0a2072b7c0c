/*
 * Stateless shared Mapper that casts its input to ScanInfo and returns
 * ScanMethods.checkInstallationSourcesAndAppType for it.
 */
package unnamed;

final class InstallationSourceFunction implements Mapper {
    static final Mapper INSTANCE = new InstallationSourceFunction();

    private InstallationSourceFunction() {
    }

    @Override
    public Object apply(Object scanInfo) {
        return ScanMethods.checkInstallationSourcesAndAppType(((ScanInfo) scanInfo));
    }
}
