/*
 * Static accessor that returns the shared ScanCacheDatabase singleton as a ScanCacheStore.
 */
package unnamed;

public abstract class ScannerAccess {
    public static ScanCacheStore getScanner() {
        return ScanCacheStore.ScanCacheDatabase.getInstance();
    }
}
