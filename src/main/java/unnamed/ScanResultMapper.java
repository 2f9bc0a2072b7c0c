package unnamed;

import rx.functions.Func1;

/**
 * Binds one ScanCache, so every path is turned into a certificate observable against that cache.
 */
final class ScanResultMapper implements Func1 {
  private final ScanCache cache;

  ScanResultMapper(ScanCache cache) {
    this.cache = cache;
  }

  @Override public Object call(Object path) {
    return AppScanner.getCertificateObservable(cache, (String) path);
  }
}
