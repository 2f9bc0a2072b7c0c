/*
 * Maps each ScannerResponse it receives to the value of ScanMethods.isDexResponseFound; with no
 * state of its own, one shared INSTANCE serves all callers.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.functions.Func1;

final class ScannerResponseFileMapper implements Func1 {
  static final Func1 INSTANCE = new ScannerResponseFileMapper();

  private ScannerResponseFileMapper() {
  }

  @Override public Object call(Object packageName) {
    return ScanMethods.isDexResponseFound((ScannerResponse) packageName);
  }
}
