package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

/**
 * Stateless consumer that passes each ScannerResponse to logDexStringsFound; one shared INSTANCE
 * suffices.
 */
final class ScannerResponseConsumer2 implements Consumer {
  static final Consumer INSTANCE = new ScannerResponseConsumer2();

  private ScannerResponseConsumer2() {
  }

  @Override public void accept(Object scanResult) {
    ScanMethods.logDexStringsFound((ScannerResponse) scanResult);
  }
}
