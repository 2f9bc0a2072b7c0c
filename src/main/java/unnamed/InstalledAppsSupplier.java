package unnamed;

/**
 * Supplies the installed-app Observable lazily, for Observable.defer in the app pipeline.
 */
final class InstalledAppsSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new InstalledAppsSupplier();

    private InstalledAppsSupplier() {
    }

    @Override
    public Object call() {
        return RansomwareScanner.installedAppsObservable();
    }
}
