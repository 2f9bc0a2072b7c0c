/*
 * Matches each emitted deep byte signature against one dex file's bytes; NIL_RESPONSE means no
 * match.
 */
package unnamed;

import rx.functions.Func1;

final class DexBytesMatcher implements Func1 {
    private final byte[] bytes;

    DexBytesMatcher(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object call(Object item) {
        return ScanMethods.matchDexBytes(this.bytes, (MalwareSignature.DeepByteSignature) item);
    }
}
