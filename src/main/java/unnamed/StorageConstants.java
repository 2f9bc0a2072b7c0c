package unnamed;

/**
 * Known storage locations.
 */
public final class StorageConstants {

    private StorageConstants() {
    }

    /**
     * Sets of storage roots; DEFAULT lists the usual mount points of the shared and removable
     * storage.
     */
    public enum StorageRoots {
        DEFAULT("/sdcard", "/mnt/sdcard", "/storage/emulated/0", "/storage/sdcard0", "/storage/sdcard1",
                "/storage/extSdCard", "/mnt/extSdCard");

        public final String[] paths;

        StorageRoots(String... paths) {
            this.paths = paths;
        }
    }
}
