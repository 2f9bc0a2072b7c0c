/*
 * Consumer that casts each input to ScannerResponse and hands it to the owner helper's deleteFile,
 * one call per emitted response.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

final class ResponseConsumer implements Consumer {
    private final MalwareRemovalHelper owner;

    ResponseConsumer(MalwareRemovalHelper owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object response) {
        owner.deleteFile(((ScannerResponse) response));
    }
}
