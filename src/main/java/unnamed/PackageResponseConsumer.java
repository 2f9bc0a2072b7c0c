/*
 * Consumer that casts each input to MalwareSignature and calls
 * PackageMalwareScanner.addComponentMatch with the PackageInfo and ScannerResponse fixed at
 * construction, so every accepted signature is paired with the same package and response.
 */
package unnamed;

import android.content.pm.PackageInfo;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class PackageResponseConsumer implements Consumer {
    private final PackageInfo packageInfo;
    private final ScannerResponse response;

    PackageResponseConsumer(PackageInfo packageInfo, ScannerResponse response) {
        this.packageInfo = packageInfo;
        this.response = response;
    }

    @Override
    public void accept(Object signature) {
        PackageMalwareScanner.addComponentMatch(this.packageInfo, this.response, ((MalwareSignature) signature));
    }
}
