/*
 * Turns an ArrayList of scan results into an Iterable through ScanMethods.listToIterable; the
 * stateless INSTANCE is shared.
 */
package unnamed;

import java.util.ArrayList;

import rx.functions.Func1;

final class ScannerListMapper implements Func1 {
  static final Func1 INSTANCE = new ScannerListMapper();

  private ScannerListMapper() {
  }

  @Override public Object call(Object scanResults) {
    return ScanMethods.listToIterable((ArrayList) scanResults);
  }
}
