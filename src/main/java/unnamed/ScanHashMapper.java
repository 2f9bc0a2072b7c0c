package unnamed;

import java.util.List;

/**
 * Turns the saved groups into the installed-apps hash and stores the groups on the fragment.
 */
final class ScanHashMapper implements csu {

    private final PrivacyAuditFragment fragment;

    ScanHashMapper(final PrivacyAuditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object a(final Object permissionGroups) {
        return fragment.computeScanHash((List) permissionGroups);
    }
}
