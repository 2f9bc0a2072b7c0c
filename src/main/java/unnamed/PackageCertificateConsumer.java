/*
 * Collects each signature matched by the component scan into one shared ScannerResponse through
 * mergeIfHigher, tagging it with the package info.
 */
package unnamed;

import android.content.pm.PackageInfo;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.functions.Action1;

final class PackageCertificateConsumer implements Action1 {

    private final PackageInfo packageInfo;
    /**
     * Mutated on every call; scanPackageComponents reads it afterwards with isThreat to decide the
     * final result.
     */
    private final ScannerResponse response;

    PackageCertificateConsumer(PackageInfo packageInfo, ScannerResponse response) {
        this.packageInfo = packageInfo;
        this.response = response;
    }

    @Override
    public void call(Object item) {
        ScanMethods.addComponentResponse(this.packageInfo, this.response, (MalwareSignature) item);
    }
}
