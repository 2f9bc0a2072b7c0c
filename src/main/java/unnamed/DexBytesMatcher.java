package unnamed;

/**
 * Holds one dex file's bytes and matches each incoming deep byte signature against them.
 */
final class DexBytesMatcher implements csu {
    private final byte[] bytes;

    DexBytesMatcher(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object a(Object item) {
        return ScanMethods.matchDexBytes(this.bytes, (MalwareSignature.DeepByteSignature) item);
    }
}
