package unnamed;

import java.util.List;

import rx.Observable;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

/**
 * Source of malware signatures for scanning and key lookups. Scan methods report each match to the
 * callback. The get methods return one signature for a given key.
 */
public interface SignatureProvider {
    void scanPaths(final String s, final List<String> list, final csu<String, Boolean> filter, final csq<MalwareSignature> callback) throws Exception;

    void scanPathsWithLimit(final String s, final List<String> list, csu<String, Integer> limit, final csq<MalwareSignature> callback) throws Exception;

    void scanPathsWithResponse(final String s, final List<String> list, csu<String, Boolean> filter, csu<String, Integer> limit, csv<String, SignatureProvider, ScannerResponse> responseFunction, final csq<MalwareSignature> callback) throws Exception;

    MalwareSignature getHashSignature(final String s) throws Exception;

    MalwareSignature getDeepHashSignature(final String s) throws Exception;

    MalwareSignature getDigicertSignature(final String s) throws Exception;

    MalwareSignature getDeepESignature(final String s) throws Exception;

    Observable<MalwareSignature> observeSignatures();

    Observable<MalwareSignature.DeepByteSignature> observeDeepByteSignatures();
}
