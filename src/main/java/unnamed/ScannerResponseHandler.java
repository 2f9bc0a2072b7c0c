/*
 * Hands each ScannerResponse to ScanMethods.logApkFileHashFound; it holds no state, so it is used
 * through the single shared INSTANCE.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class ScannerResponseHandler implements Consumer {
  static final Consumer INSTANCE = new ScannerResponseHandler();

  private ScannerResponseHandler() {
  }

  @Override public void accept(Object scanResult) {
    ScanMethods.logApkFileHashFound((ScannerResponse) scanResult);
  }
}
