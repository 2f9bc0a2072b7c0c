package unnamed;

import rx.functions.Func1;

/**
 * Binds one path, so every MalwareSignature received is matched against that same path.
 */
final class ScanResultMapperWithPath implements Func1 {
  private final String path;

  ScanResultMapperWithPath(String path) {
    this.path = path;
  }

  @Override public Object call(Object scanResult) {
    return ScanMethods.matchDexStrings(path, (MalwareSignature) scanResult);
  }
}
