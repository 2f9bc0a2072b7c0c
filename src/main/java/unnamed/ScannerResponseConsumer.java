/*
 * Stateless shared Consumer that casts each input to ScannerResponse and passes it to the static
 * MalwareRemovalHelper.ignoreResponse.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class ScannerResponseConsumer implements Consumer {
    static final Consumer INSTANCE = new ScannerResponseConsumer();

    private ScannerResponseConsumer() {
    }

    @Override
    public void accept(Object response) {
        MalwareRemovalHelper.ignoreResponse(((ScannerResponse) response));
    }
}
