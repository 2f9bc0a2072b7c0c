package unnamed;

/**
 * Stateless singleton that passes any error to ErrorReporter.
 */
final class LoggingObserver implements Consumer {
  /*package*/ final static Consumer INSTANCE = new LoggingObserver();

  private LoggingObserver() {
  }

  @Override
  public void accept(Object throwable) {
    ErrorReporter.report((Throwable) throwable);
  }
}
