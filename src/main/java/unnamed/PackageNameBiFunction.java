/*
 * Two-argument mapper bound to one PackageInfo: casts its arguments to String and
 * SignatureProvider and returns owner.scanWithRules with the package first, then those two values.
 */
package unnamed;

import android.content.pm.PackageInfo;

final class PackageNameBiFunction implements BiMapper {
    private final PackageMalwareScanner owner;
    private final PackageInfo packageInfo;

    PackageNameBiFunction(PackageMalwareScanner owner, PackageInfo packageInfo) {
        this.owner = owner;
        this.packageInfo = packageInfo;
    }

    @Override
    public Object apply(Object name, Object provider) {
        return owner.scanWithRules(packageInfo, ((String) name), ((SignatureProvider) provider));
    }
}
