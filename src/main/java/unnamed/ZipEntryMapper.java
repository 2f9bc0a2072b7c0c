package unnamed;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import rx.functions.Func1;

/**
 * Binds one ZipFile and one SignatureProvider, so each ZipEntry is hashed from that archive using that
 * provider.
 */
final class ZipEntryMapper implements Func1 {
  private final ZipFile zipFile;
  private final SignatureProvider cache;

  ZipEntryMapper(ZipFile zipFile, SignatureProvider cache) {
    this.zipFile = zipFile;
    this.cache = cache;
  }

  @Override public Object call(Object zipEntry) {
    return ScanMethods.scanApkFileHash(zipFile, cache, (ZipEntry) zipEntry);
  }
}
