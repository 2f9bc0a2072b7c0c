/*
 * Mapper bound to one PackageInfo: casts each input to String and returns owner.matchesPackageRule
 * for that package and string, so many strings are tested against one package.
 */
package unnamed;

import android.content.pm.PackageInfo;

final class PackageNameFunction implements Mapper {
    private final PackageMalwareScanner owner;
    private final PackageInfo packageInfo;

    PackageNameFunction(PackageMalwareScanner owner, PackageInfo packageInfo) {
        this.owner = owner;
        this.packageInfo = packageInfo;
    }

    @Override
    public Object apply(Object name) {
        return owner.matchesPackageRule(packageInfo, ((String) name));
    }
}
