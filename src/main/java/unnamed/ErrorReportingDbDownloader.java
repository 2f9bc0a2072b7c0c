/*
 * Reports a fixed version as the latest, allows 3650 retries, and on error notifies an optional
 * listener and logs instead of throwing.
 */
package unnamed;

public class ErrorReportingDbDownloader extends DefaultDbDownloader
{
  private final String version;
  private ErrorListener listener;

  public  ErrorReportingDbDownloader(String version, ErrorListener listener) {
    this.version = version;
    this.listener = listener;
  }

  @Override
  public int getMaxRetries() {
    return 3650;
  }

  @Override
  public void onError(String key, Exception e) {
    // The error key is passed as the listener's message; without a listener the error is only
    // logged.
    if (listener != null) listener.onErrorMessage(key);
    AppLogger.logThrowable(e);
  }

  @Override
  public String getLatestVersion() {
    return version;
  }

  public interface ErrorListener {
    void onErrorMessage(String message);
  }
}
