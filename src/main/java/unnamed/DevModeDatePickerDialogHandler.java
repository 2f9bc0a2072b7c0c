/*
 * Holds the activity and two DatePicker widgets so that a dialog button press calls onDateRangeSet
 * with both pickers plus the dialog and index.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.DatePicker;

import org.malwarebytes.antimalwarf.common.activity.devmode.DevModeActivity;

public final class DevModeDatePickerDialogHandler implements DialogInterface.OnClickListener {
  private final DevModeActivity activity;

  /**
   * The pickers are kept as widgets, not as values, so the activity sees whatever they hold at
   * click time rather than at construction.
   */
  private final DatePicker startPicker;

  private final DatePicker endPicker;

  public DevModeDatePickerDialogHandler(DevModeActivity activity,
      DatePicker startPicker, DatePicker endPicker) {
    this.activity = activity;
    this.startPicker = startPicker;
    this.endPicker = endPicker;
  }

  @Override public void onClick(DialogInterface di, int i) {
    activity.onDateRangeSet(startPicker, endPicker, di, i);
  }
}
