/*
 * Adapts the static onPatchesApplied to an RxJava Action1, passing each emitted DbUpdateState
 * along with a PatchRecord array and a listener bound at construction, so no manager instance is
 * needed.
 */
package unnamed;

import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

import rx.functions.Action1;

public final class DbStaticRecordConsumer implements Action1 {

    private final PatchRecord[] records;

    private final AsyncDbIncrementManager.CompletionListener listener;

    public DbStaticRecordConsumer(PatchRecord[] records, AsyncDbIncrementManager.CompletionListener completionListener) {
        this.records = records;
        this.listener = completionListener;
    }

    @Override
    public void call(Object obj) {
        AsyncDbIncrementManager.onPatchesApplied(this.records, this.listener, (DbUpdateState)obj);
    }
}
