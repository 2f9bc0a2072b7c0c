package unnamed;

import java.util.zip.ZipFile;

/**
 * An action that closes the bound ZipFile through ScanMethods.closeZipFile when it runs.
 */
final class ZipFileCloser implements ActionRunner {
  private final ZipFile zipFile;

  ZipFileCloser(ZipFile zipFile) {
    this.zipFile = zipFile;
  }

  @Override public void run() {
    ScanMethods.closeZipFile(zipFile);
  }
}
