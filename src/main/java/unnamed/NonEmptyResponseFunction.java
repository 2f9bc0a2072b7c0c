package unnamed;

import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScannerResponse;

/**
 * True for every response except NIL_RESPONSE, compared by reference and not by content.
 */
final class NonEmptyResponseFunction implements csu {
    static final csu INSTANCE = new NonEmptyResponseFunction();

    private NonEmptyResponseFunction() {}

    @Override
    public Object a(Object item) {
        return ScanMethods.isResponseFound((ScannerResponse) item);
    }
}
