package unnamed;

/**
 * Pairs fixed dex bytes with each byte signature it receives.
 */
final class DexSignatureMatchFunc implements StreamFunction {
    private final byte[] dexBytes;

    DexSignatureMatchFunc(byte[] bArr) {
        this.dexBytes = bArr;
    }

    @Override
    public Object call(Object obj) {
        return ApkScanTask.ScannerRunner.matchDexSignatures(this.dexBytes, (MalwareSignature.DeepByteSignature) obj);
    }
}
