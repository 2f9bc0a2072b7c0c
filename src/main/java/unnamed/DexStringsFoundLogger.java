/*
 * Passes each ScannerResponse it receives to ScanMethods.logDexStringsFound; it holds no state, so
 * the one shared INSTANCE serves every caller.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class DexStringsFoundLogger implements Consumer {
  static final Consumer INSTANCE = new DexStringsFoundLogger();

  private DexStringsFoundLogger() {
  }

  @Override public void accept(Object scanResult) {
    ScanMethods.logDexStringsFound((ScannerResponse) scanResult);
  }
}
