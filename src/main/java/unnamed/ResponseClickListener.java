/*
 * Dialog click listener that forwards the ScannerResponse captured at construction, plus the
 * dialog and button index, to the owner's onWhitelistConfirmed, so the handler knows which
 * response the dialog concerned.
 */
package unnamed;

import android.content.DialogInterface;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class ResponseClickListener implements DialogInterface.OnClickListener {
    private final MalwareRemovalHelper owner;
    private final ScannerResponse response;

    ResponseClickListener(MalwareRemovalHelper owner, ScannerResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onWhitelistConfirmed(response, dialog, which);
    }
}
