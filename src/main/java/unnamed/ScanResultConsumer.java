/*
 * Receives loaded scan results on the main thread and passes them to the fragment through
 * ScanListenerImpl.
 */
package unnamed;

import java.util.List;

import org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.object.PermissionGroup;

import rx.functions.Action1;

final class ScanResultConsumer implements Action1 {

    private final PrivacyAuditFragment fragment;

    ScanResultConsumer(final PrivacyAuditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Object permissionGroups) {
        ScanListenerImpl.deliverResults(fragment, (List<PermissionGroup>) permissionGroups);
    }
}
