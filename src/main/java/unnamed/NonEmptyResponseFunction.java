/*
 * Filter predicate that drops NIL_RESPONSE by identity comparison, so only real matches reach
 * take(1) in the dex bytes scan.
 */
package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

import rx.functions.Func1;

final class NonEmptyResponseFunction implements Func1 {
    static final Func1 INSTANCE = new NonEmptyResponseFunction();

    private NonEmptyResponseFunction() {}

    @Override
    public Object call(Object item) {
        return ScanMethods.isResponseFound((ScannerResponse) item);
    }
}
