/*
 * Forwards each walked pair to FilesScanner.onPairScanned, which pauses before the pair is
 * scanned.
 */
package unnamed;

import android.util.Pair;

import rx.functions.Action1;

final class PairScannedAction implements Action1 {
    private final FilesScanner owner;

    @Override
    public void call(Object value) {
        this.owner.onPairScanned((Pair)value);
    }

    PairScannedAction(FilesScanner owner) {
        this.owner = owner;
    }
}
