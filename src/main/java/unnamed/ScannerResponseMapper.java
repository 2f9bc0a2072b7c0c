/*
 * Maps each ScannerResponse to the value of ScanMethods.isComponentResponseFound; it keeps no
 * state, so one shared INSTANCE is reused by every caller.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.functions.Func1;

final class ScannerResponseMapper implements Func1 {
  static final Func1 INSTANCE = new ScannerResponseMapper();

  private ScannerResponseMapper() {
  }

  @Override public Object call(Object packageName) {
    return ScanMethods.isComponentResponseFound((ScannerResponse) packageName);
  }
}
