/*
 * Interface for signature access by scanning code. Four getters each return one signature for a
 * key, one per signature kind, matching the getters of SignatureCacheManager. Two methods return
 * signature streams. Three scan methods take a string, a path list and functions for selection, a
 * numeric limit or a ScannerResponse, and hand signatures to a callback. Every method except the
 * two streams may throw any Exception.
 */
package unnamed;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

public interface SignatureProvider {
    void scanPaths(final String s, final List<String> list, final Func1<String, Boolean> filter, final Action1<MalwareSignature> callback) throws Exception;

    void scanPathsWithLimit(final String s, final List<String> list, Func1<String, Integer> limit, final Action1<MalwareSignature> callback) throws Exception;

    void scanPathsWithResponse(final String s, final List<String> list, Func1<String, Boolean> filter, Func1<String, Integer> limit, Func2<String, SignatureProvider, ScannerResponse> responseFunction, final Action1<MalwareSignature> callback) throws Exception;

    MalwareSignature getHashSignature(final String s) throws Exception;

    MalwareSignature getDeepHashSignature(final String s) throws Exception;

    MalwareSignature getDigicertSignature(final String s) throws Exception;

    MalwareSignature getDeepESignature(final String s) throws Exception;

    Observable<MalwareSignature> observeSignatures();

    Observable<MalwareSignature.DeepByteSignature> observeDeepByteSignatures();
}
