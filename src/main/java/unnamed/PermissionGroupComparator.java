/*
 * Orders permission groups by the number of apps in each, using the group's descending comparison.
 * The single shared instance is the only instance, because the constructor is private.
 */
package unnamed;

import java.util.Comparator;

import org.malwarebytes.antimalwarf.appmanager.privacy_audit.model.object.PermissionGroup;

public final class PermissionGroupComparator implements Comparator {
    public static final Comparator INSTANCE = new PermissionGroupComparator();

    private PermissionGroupComparator() { }

    @Override
    public int compare(final Object permissionGroup1, final Object permissionGroup2) {
        return PermissionGroup.compareByAppsCountDesc((PermissionGroup) permissionGroup1, (PermissionGroup) permissionGroup2);
    }
}
