/*
 * Turns extracted dex bytes into text for the dex strings scan.
 */
package unnamed;

import rx.functions.Func1;

final class BytesToStringFunction implements Func1 {
    static final Func1 INSTANCE = new BytesToStringFunction();

    private BytesToStringFunction() {}

    @Override
    public Object call(Object item) {
        // Decodes with the platform default charset.
        return new String((byte[]) item);
    }
}
