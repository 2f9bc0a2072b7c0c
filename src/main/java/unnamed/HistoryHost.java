package unnamed;

/**
 * The screen that shows history records; told when a record has been added to its list.
 */
public interface HistoryHost {
    void onRecordAdded(int position);
}
