/*
 * Holds one dex file's bytes and checks each deep byte signature it receives against them. The
 * result is a signature response or NIL_RESPONSE.
 */
package unnamed;

import rx.functions.Func1;

final class DexSignatureMatchFunc implements Func1 {
    private final byte[] dexBytes;

    DexSignatureMatchFunc(byte[] bArr) {
        this.dexBytes = bArr;
    }

    @Override
    public Object call(Object obj) {
        return ApkScanTask.ScannerRunner.matchDexSignatures(this.dexBytes, (MalwareSignature.DeepByteSignature) obj);
    }
}
