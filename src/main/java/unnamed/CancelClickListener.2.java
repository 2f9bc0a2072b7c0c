package unnamed;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private final MalwareRemovalHelper owner;

    CancelClickListener(MalwareRemovalHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Forwards every click to onOpenPickerClicked, passing the button index unchanged.
        owner.onOpenPickerClicked(dialog, which);
    }
}
