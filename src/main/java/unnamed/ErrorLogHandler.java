/*
 * Shared stateless Consumer that casts each value to Throwable and hands it to
 * ErrorReporter.logThrowable.
 */
package unnamed;

public final class ErrorLogHandler implements Consumer {
  public static final Consumer instance = new ErrorLogHandler();

  private ErrorLogHandler() {
  }

  @Override public void accept(Object value) {
    ErrorReporter.logThrowable((Throwable) value);
  }
}
