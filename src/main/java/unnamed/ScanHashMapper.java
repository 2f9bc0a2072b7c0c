/*
 * Stores the loaded groups in the fragment and maps them to the current installed-packages hash on
 * the I/O thread.
 */
package unnamed;

import java.util.List;

import rx.functions.Func1;

final class ScanHashMapper implements Func1 {

    private final PrivacyAuditFragment fragment;

    ScanHashMapper(final PrivacyAuditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(final Object permissionGroups) {
        return fragment.computeScanHash((List) permissionGroups);
    }
}
