/*
 * Turns one dex file's bytes into a String using the platform default charset.
 */
package unnamed;

import rx.functions.Func1;

final class BytesToStringFunc implements Func1 {
    static final Func1 INSTANCE = new BytesToStringFunc();

    private BytesToStringFunc() {
    }

    @Override
    public Object call(Object obj) {
        return new String((byte[]) obj);
    }
}
