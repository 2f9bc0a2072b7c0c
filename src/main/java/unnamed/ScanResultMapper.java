package unnamed;

import rx.functions.Func1;

/**
 * Binds one SignatureProvider, so every path is turned into a certificate observable against it.
 */
final class ScanResultMapper implements Func1 {
  private final SignatureProvider cache;

  ScanResultMapper(SignatureProvider cache) {
    this.cache = cache;
  }

  @Override public Object call(Object path) {
    return ScanMethods.getCertificateObservable(cache, (String) path);
  }
}
