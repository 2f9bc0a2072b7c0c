/*
 * Consumer that casts each received value to Throwable and reports it to the held
 * HistoryRecordActivity's onRecordError; each instance serves one activity.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.activity.HistoryRecordActivity;

public final class HistoryRecordErrorConsumer implements Consumer {
    private final HistoryRecordActivity activity;

    public HistoryRecordErrorConsumer(HistoryRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object arg) {
        activity.onRecordError((Throwable) arg);
    }
}
