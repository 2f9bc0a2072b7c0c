package unnamed;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import rx.functions.Func1;

/**
 * Binds one ZipFile and one ScanCache, so each ZipEntry is hashed from that archive using that
 * cache.
 */
final class ZipEntryMapper implements Func1 {
  private final ZipFile zipFile;
  private final ScanCache cache;

  ZipEntryMapper(ZipFile zipFile, ScanCache cache) {
    this.zipFile = zipFile;
    this.cache = cache;
  }

  @Override public Object call(Object zipEntry) {
    return AppScanner.scanApkFileHash(zipFile, cache, (ZipEntry) zipEntry);
  }
}
