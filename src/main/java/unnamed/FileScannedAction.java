/*
 * Forwards each walked (File, File) pair to onFileScanned, which throttles before the pair is
 * filtered.
 */
package unnamed;

import rx.functions.Action1;
import android.util.Pair;

final class FileScannedAction implements Action1 {
    private final AnalysableFilesScanner owner;

    @Override
    public void call(Object value) {
        this.owner.onFileScanned((Pair)value);
    }

    FileScannedAction(AnalysableFilesScanner owner) {
        this.owner = owner;
    }
}
