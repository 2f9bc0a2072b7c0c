package unnamed;

import rx.functions.Func1;

/**
 * Binds one path, so every ScanResult received is matched against that same path.
 */
final class ScanResultMapperWithPath implements Func1 {
  private final String path;

  ScanResultMapperWithPath(String path) {
    this.path = path;
  }

  @Override public Object call(Object scanResult) {
    return AppScanner.matchDexStrings(path, (ScanResult) scanResult);
  }
}
