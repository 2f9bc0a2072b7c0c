package unnamed;

import android.content.pm.PackageInfo;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

/**
 * Binds one PackageInfo and one ScannerResponse; every MalwareSignature consumed is handed to
 * addComponentResponse along with both.
 */
final class ComponentResponseAddConsumer implements Consumer {
  private final PackageInfo packageInfo;
  private final ScannerResponse scannerResponse;

  ComponentResponseAddConsumer(PackageInfo packageInfo, ScannerResponse scannerResponse) {
    this.packageInfo = packageInfo;
    this.scannerResponse = scannerResponse;
  }

  @Override public void accept(Object scanResult) {
    ScanMethods.addComponentResponse(packageInfo, scannerResponse, (MalwareSignature) scanResult);
  }
}
