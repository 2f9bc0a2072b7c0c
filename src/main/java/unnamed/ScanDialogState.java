package unnamed;

/**
 * What a dialog_layout dialog shows: its title, its message and the header picture behind them.
 */
public class ScanDialogState {

    private CharSequence dialogTitle;
    private CharSequence contentText;
    private int dialogBgResId;

    public CharSequence getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(CharSequence dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public CharSequence getContentText() {
        return contentText;
    }

    public void setContentText(CharSequence contentText) {
        this.contentText = contentText;
    }

    public int getDialogBgResId() {
        return dialogBgResId;
    }

    public void setDialogBgResId(int dialogBgResId) {
        this.dialogBgResId = dialogBgResId;
    }
}
