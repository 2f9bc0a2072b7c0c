package unnamed;

/**
 * Stateless shared instance. The value must be a Throwable, or the cast throws.
 */
public final class ErrorLogHandlerAlt implements Consumer {
  public static final Consumer instance = new ErrorLogHandlerAlt();

  private ErrorLogHandlerAlt() {
  }

  @Override public void accept(Object value) {
    ErrorReporter.logThrowable((Throwable) value);
  }
}
