/*
 * Consumer that adds each received HistoryRecord to the held records list through the static
 * HistoryRecordActivity.addRecord, passing the HistoryHost along; the list and the host are fixed
 * at construction.
 */
package unnamed;

import java.util.List;

import org.malwarebytes.antimalwarf.security.scanner.activity.HistoryRecordActivity;

public final class HistoryRecordConsumer implements Consumer {
    private final List records;
    private final HistoryHost context;

    public HistoryRecordConsumer(HistoryHost context, List records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void accept(Object arg) {
        HistoryRecordActivity.addRecord(context, records, (HistoryRecord) arg);
    }
}
