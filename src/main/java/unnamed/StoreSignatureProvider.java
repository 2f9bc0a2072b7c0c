package unnamed;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.MalwareSignatureType;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

/**
 * Reads signatures straight from the signature store on every call.
 *
 * The scan methods walk the signatures of one type. The list argument holds vendor prefixes: when
 * it is not empty, only signatures whose value starts with one of them are tried.
 */
public class StoreSignatureProvider implements SignatureProvider {
    private final SignatureStore store;

    public StoreSignatureProvider(SignatureStore store) {
        this.store = store;
    }

    /**
     * All signatures of the type.
     */
    protected List<MalwareSignature> findAll(MalwareSignatureType type) {
        return this.store.findByType(type);
    }

    /**
     * The signature of the type with the key, or null.
     */
    protected MalwareSignature findOne(MalwareSignatureType type, String key) {
        return this.store.findByTypeAndValue(type, key);
    }

    private static boolean passesVendorRules(MalwareSignature signature, List<String> vendorRules) {
        if (vendorRules == null || vendorRules.isEmpty()) {
            return true;
        }
        for (String rule : vendorRules) {
            if (signature.getValue() != null && signature.getValue().startsWith(rule)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isPositive(Integer count) {
        return count != null && count > 0;
    }

    /**
     * Package name signatures: each one whose key the filter accepts goes to the callback.
     */
    @Override
    public void scanPaths(String packageName, List<String> vendorRules, Func1<String, Boolean> filter,
                          Action1<MalwareSignature> callback) throws Exception {
        for (MalwareSignature signature : findAll(MalwareSignatureType.PNAME)) {
            if (passesVendorRules(signature, vendorRules) && Boolean.TRUE.equals(filter.call(signature.getKey()))) {
                callback.call(signature);
            }
        }
    }

    /**
     * Component signatures: one goes to the callback when the limit function finds every one of
     * its component names.
     */
    @Override
    public void scanPathsWithLimit(String packageName, List<String> vendorRules, Func1<String, Integer> limit,
                                   Action1<MalwareSignature> callback) throws Exception {
        for (MalwareSignature signature : findAll(MalwareSignatureType.COMPONENT)) {
            if (!passesVendorRules(signature, vendorRules)) {
                continue;
            }
            String[] names = ((MalwareSignature.ComponentSignature) signature).getComponentNames();
            boolean all = names.length > 0;
            for (String name : names) {
                if (!isPositive(limit.call(name))) {
                    all = false;
                    break;
                }
            }
            if (all) {
                callback.call(signature);
            }
        }
    }

    /**
     * Poly signatures: one goes to the callback when the filter accepts its package rule and the
     * limit function finds all its component names, or, for a rule without components, when the
     * response function reports a threat for it.
     */
    @Override
    public void scanPathsWithResponse(String packageName, List<String> vendorRules, Func1<String, Boolean> filter,
                                      Func1<String, Integer> limit,
                                      Func2<String, SignatureProvider, ScannerResponse> responseFunction,
                                      Action1<MalwareSignature> callback) throws Exception {
        for (MalwareSignature signature : findAll(MalwareSignatureType.POLY)) {
            MalwareSignature.PolySignature poly = (MalwareSignature.PolySignature) signature;
            if (!passesVendorRules(signature, vendorRules) || !Boolean.TRUE.equals(filter.call(poly.getPackageRule()))) {
                continue;
            }
            String[] names = poly.getComponentNames();
            boolean matched;
            if (names.length == 0) {
                matched = ScannerResponse.isThreatResponse(responseFunction.call(signature.getKey(), this));
            } else {
                matched = true;
                for (String name : names) {
                    if (!isPositive(limit.call(name))) {
                        matched = false;
                        break;
                    }
                }
            }
            if (matched) {
                callback.call(signature);
            }
        }
    }

    @Override
    public MalwareSignature getHashSignature(String s) throws Exception {
        return findOne(MalwareSignatureType.HASH, s);
    }

    @Override
    public MalwareSignature getDeepHashSignature(String s) throws Exception {
        return findOne(MalwareSignatureType.DEEP_HASH, s);
    }

    @Override
    public MalwareSignature getDigicertSignature(String s) throws Exception {
        return findOne(MalwareSignatureType.DIGICERT, s);
    }

    @Override
    public MalwareSignature getDeepESignature(String s) throws Exception {
        return findOne(MalwareSignatureType.DEEP_E, s);
    }

    /**
     * The dex string signatures.
     */
    @Override
    public Observable<MalwareSignature> observeSignatures() {
        return Observable.defer(() -> Observable.from(findAll(MalwareSignatureType.DEEP_STRING)));
    }

    @Override
    public Observable<MalwareSignature.DeepByteSignature> observeDeepByteSignatures() {
        return Observable.defer(() -> Observable.from(findAll(MalwareSignatureType.DEEP_BYTE))
                .cast(MalwareSignature.DeepByteSignature.class));
    }
}
