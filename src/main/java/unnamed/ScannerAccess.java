package unnamed;

public abstract class ScannerAccess {
    public static ScanCacheStore getScanner() {
        return ScanCacheStore.Holder.getInstance();
    }
}
